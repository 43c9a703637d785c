/*
 * Maps each ChatSorting ordinal to a case number, BY_LAST_ACTIVITY to 1 and BY_WAITING_LEVEL to 2;
 * any constant missing at load time leaves its slot at 0.
 */
package com.telravia.mobile.presentation.app.model.chats;

import com.telravia.mobile.model.mg.filter.ChatSorting;

public abstract class ChatSortingKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChatSorting.values().length];
        try {
            mapping[ChatSorting.BY_LAST_ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChatSorting.BY_WAITING_LEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
