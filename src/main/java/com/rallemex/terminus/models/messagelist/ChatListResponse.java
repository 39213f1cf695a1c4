package com.rallemex.terminus.models.messagelist;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.rallemex.terminus.models.messagedetail.dto.Chat;

import java.util.ArrayList;

import lombok.Data;

/**
 * Answer of AppGetChatList.
 */
@Data
@JsonObject
public class ChatListResponse {
    /**
     * One entry per chat; ChatId and OrderProductId open the chat.
     */
    @JsonField
    public ArrayList<Chat> ChatList;
}
