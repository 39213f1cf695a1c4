/*
 * Holds one message with its sender type and its creation time in two string forms; index has no
 * @JsonField, so it is never read from or written to JSON.
 */
package com.rallemex.terminus.models.messagedetail.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

@Data
@JsonObject
public class ChatMessage {

  @JsonField(name = "Message")
  public String Message;

  @JsonField(name = "SenderType")
  public int SenderType;

  @JsonField(name = "CreatedOn")
  public String CreatedOn;

  @JsonField(name = "CreatedOnString")
  public String CreatedOnString;

  public int index;
}
