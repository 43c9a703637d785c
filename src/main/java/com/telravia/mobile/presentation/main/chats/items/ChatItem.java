package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.Chat;

import kotlin.jvm.internal.Intrinsics;

/**
 * A chat row of the chat list; the row view keeps the item as its tag, so swipe handlers read
 * the chat back from the view.
 */
public final class ChatItem implements ListItem {

    public final Chat.Set1 content;

    public ChatItem(Chat.Set1 chat) {
        Intrinsics.checkNotNullParameter(chat, "chat");
        this.content = chat;
    }

    @Override
    public Chat.Set1 getContent() {
        return this.content;
    }
}
