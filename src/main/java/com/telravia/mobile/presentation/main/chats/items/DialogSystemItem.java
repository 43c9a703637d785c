package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.mg.chat.message.SystemMessage;

/**
 * A system message of a dialog (assignments, closings...); it shows only its text and time.
 */
public final class DialogSystemItem extends DialogMessageItem {

    public DialogSystemItem(SystemMessage message, DialogMessageItem.MessageInfo info) {
        super(message, info);
    }
}
