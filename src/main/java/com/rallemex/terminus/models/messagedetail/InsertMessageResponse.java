package com.rallemex.terminus.models.messagedetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppInsertMessage.
 */
@Data
@JsonObject
public class InsertMessageResponse {
    /**
     * The stored message; BranchDataManager.insertMessage emits only this.
     */
    @JsonField
    public MessageResponseItem Message;
}
