/*
 * Holds the top-level chat reply: the chat itself and its availability info, either of which stays
 * null when absent from the JSON.
 */
package com.rallemex.terminus.models.messagedetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.messagedetail.dto.Chat;
import com.rallemex.terminus.models.messagedetail.dto.ChatInfo;

import lombok.Data;

@Data
@JsonObject
public class ChatResponse {

  @JsonField
  public ChatInfo Info;

  @JsonField(name = "Chat")
  public Chat Chat;
}
