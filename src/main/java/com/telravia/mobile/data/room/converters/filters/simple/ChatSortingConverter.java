package com.telravia.mobile.data.room.converters.filters.simple;

import com.telravia.mobile.model.mg.filter.ChatSorting;

public final class ChatSortingConverter {

    /** Stores the enum ordinal, as the chat filter adapters read it back. */
    public static Integer objectToInt(ChatSorting sorting) {
        if (sorting != null) {
            return Integer.valueOf(sorting.ordinal());
        }
        return null;
    }
}
