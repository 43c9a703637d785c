package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.Chat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A chat row of the chat list; the row view keeps the item as its tag, so swipe handlers read
 * the chat back from the view.
 */
public final class ChatItem implements ListItem {

    public final Chat.Set1 content;

    /** Whether the chat is picked in the list's multiselect; null while multiselect is off. */
    public final Boolean isChecked;

    public ChatItem(Chat.Set1 chat) {
        this(chat, null);
    }

    public ChatItem(Chat.Set1 chat, Boolean isChecked) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        this.content = chat;
        this.isChecked = isChecked;
    }

    @Override
    public Chat.Set1 getContent() {
        return this.content;
    }
}
