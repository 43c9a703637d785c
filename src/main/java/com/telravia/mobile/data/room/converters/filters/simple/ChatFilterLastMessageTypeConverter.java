package com.telravia.mobile.data.room.converters.filters.simple;

import com.telravia.mobile.model.mg.filter.ChatsFilter;

public final class ChatFilterLastMessageTypeConverter {

    /**
     * Stores the enum ordinal, so reordering LastMessageType constants changes what existing
     * stored values mean.
     */
    public static Integer objectToInt(ChatsFilter.LastMessageType lastMessageType) {
        if (lastMessageType != null) {
            return Integer.valueOf(lastMessageType.ordinal());
        }
        return null;
    }
}
