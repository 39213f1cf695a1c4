/*
 * Request body whose only content is the page number of the chat list to fetch.
 */
package com.rallemex.terminus.models.chat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Body of AppGetChatList.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@JsonObject
public class ChatListRequest {
    /**
     * Sent as given; the no-argument constructor leaves it at 0.
     */
    @JsonField
    public int Page;
}
