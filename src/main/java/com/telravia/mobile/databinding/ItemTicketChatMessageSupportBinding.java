/*
 * Holds the views of a support message row: the sender's nickname, the time, the text and a mark
 * icon, under a ConstraintLayout root. There is no inflate or bind, so the caller finds the views
 * and passes them to the public constructor. getRoot returns the root it was given.
 */
package com.telravia.mobile.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a support message row (item_ticket_chat_message_support): the sender's nickname, the
 * time, the text and the mark icon. TicketChatMessageSupportViewBinder looks the views up.
 */
public final class ItemTicketChatMessageSupportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivTicketLastMessageSupportMark;
    public final TextView tvTicketChatMessageSupportNickname;
    public final TextView tvTicketChatMessageSupportText;
    public final TextView tvTicketChatMessageSupportTime;

    /**
     * The constructor only stores its arguments and checks none of them. Any null passed in stays
     * in the field.
     */
    public ItemTicketChatMessageSupportBinding(ConstraintLayout rootView, ImageView ivTicketLastMessageSupportMark,
            TextView tvTicketChatMessageSupportNickname, TextView tvTicketChatMessageSupportText,
            TextView tvTicketChatMessageSupportTime) {
        this.rootView = rootView;
        this.ivTicketLastMessageSupportMark = ivTicketLastMessageSupportMark;
        this.tvTicketChatMessageSupportNickname = tvTicketChatMessageSupportNickname;
        this.tvTicketChatMessageSupportText = tvTicketChatMessageSupportText;
        this.tvTicketChatMessageSupportTime = tvTicketChatMessageSupportTime;
    }

    /**
     * This returns the ConstraintLayout given to the constructor, so callers get the specific type
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
