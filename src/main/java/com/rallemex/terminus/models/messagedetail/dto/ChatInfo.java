/*
 * Says whether chat is available and carries a message to go with it; both bind to same-named JSON
 * keys, and the flag defaults to false.
 */
package com.rallemex.terminus.models.messagedetail.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

@Data
@JsonObject
public class ChatInfo {

  @JsonField(name = "IsChatAvailable")
  public boolean IsChatAvailable;

  @JsonField(name = "InfoMessage")
  public String InfoMessage;
}
