/*
 * Stores a chat type as its enum ordinal, with the first declared constant giving 0, and keeps
 * null as null, so reordering the constants changes what saved numbers mean.
 */
package com.telravia.mobile.data.room.converters.filters.simple;

import com.telravia.mobile.model.mg.filter.ChatsFilter;

public final class ChatFilterChatTypeConverter {

    public static Integer objectToInt(ChatsFilter.ChatType chatType) {
        if (chatType != null) {
            return Integer.valueOf(chatType.ordinal());
        }
        return null;
    }
}
