/*
 * Posts one chat message, made of the chat it belongs to and its text, under the keys ChatId and
 * Message.
 */
package com.rallemex.terminus.models.messagedetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppInsertMessage.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class InsertMessageRequest {
    /**
     * The same id as ChatRequest.ChatId; the constructor takes the chat id first, then the text.
     */
    @JsonField
    public String ChatId;

    @JsonField
    public String Message;
}
