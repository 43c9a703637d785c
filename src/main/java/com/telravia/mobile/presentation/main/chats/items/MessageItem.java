package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.message.Message;

import kotlin.jvm.internal.Intrinsics;

/**
 * A message found by the chat search; a click opens the message's chat.
 */
public final class MessageItem implements ListItem {

    public final Message content;

    public MessageItem(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.content = message;
    }

    @Override
    public Message getContent() {
        return this.content;
    }
}
