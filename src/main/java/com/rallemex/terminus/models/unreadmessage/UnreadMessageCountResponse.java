package com.rallemex.terminus.models.unreadmessage;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.Data;

/**
 * Answer of AppUnreadMessageCount.
 */
@Data
@JsonObject
public class UnreadMessageCountResponse {
    /**
     * A positive count sets the unread badge; 0 (also a new, empty response) clears it.
     */
    @JsonField
    public int UnreadCount;
}
