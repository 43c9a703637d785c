/*
 * Maps ChatsFilter.ChatType ordinals to case numbers, CHAT_WITH_USERS to 1 and CHAT_WITH_CUSTOMERS
 * to 2; ALL, ACTIVE and the remaining constants share 0.
 */
package com.telravia.mobile.presentation.app.model.chats;

import com.telravia.mobile.model.mg.filter.ChatsFilter;

public abstract class ChatFilterKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChatsFilter.ChatType.values().length];
        try {
            mapping[ChatsFilter.ChatType.CHAT_WITH_USERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ChatsFilter.ChatType.CHAT_WITH_CUSTOMERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
