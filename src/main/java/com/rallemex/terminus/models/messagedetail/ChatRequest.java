package com.rallemex.terminus.models.messagedetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppGetChatById.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class ChatRequest {
    @JsonField
    public String ChatId;

    /**
     * True to load the chat's messages as well (DataManager.getChat's boolean).
     */
    @JsonField(name = "IsAll")
    public boolean All;
}
