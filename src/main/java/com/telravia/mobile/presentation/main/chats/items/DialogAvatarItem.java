package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.message.Message;

import kotlin.jvm.internal.Intrinsics;

/**
 * The author's avatar row shown below the last message of a run by one author.
 */
public final class DialogAvatarItem implements ListItem {

    public final Message content;

    public DialogAvatarItem(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.content = message;
    }

    @Override
    public Message getContent() {
        return this.content;
    }
}
