package com.rallemex.terminus.models.messagedetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * A message as the server stored it.
 */
@Data
@JsonObject
public class MessageResponseItem {
    @JsonField
    public String Message;

    /**
     * Display time of the stored message, shown when the pending entry is confirmed.
     */
    @JsonField
    public String CreatedOnString;
}
