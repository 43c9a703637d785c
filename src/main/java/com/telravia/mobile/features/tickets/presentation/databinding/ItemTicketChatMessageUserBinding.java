/*
 * Holds direct references to the views of one user-message chat row, so code that fills the row
 * reads fields instead of searching the view tree. The constructor only stores the views it is
 * given, and getRoot returns the stored layout.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the user's own message row (item_ticket_chat_message_user): the nickname, the time,
 * the text and the list of attached files. TicketChatMessageUserViewBinder looks the views up.
 */
public final class ItemTicketChatMessageUserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Only the reference is kept here: this class sets no adapter or layout manager on the
     * attachments list.
     */
    public final RecyclerView rvTicketAttachedFiles;
    public final TextView tvTicketChatMessageUserNickname;
    public final TextView tvTicketChatMessageUserText;
    public final TextView tvTicketChatMessageUserTime;

    public ItemTicketChatMessageUserBinding(ConstraintLayout rootView, RecyclerView rvTicketAttachedFiles,
            TextView tvTicketChatMessageUserNickname, TextView tvTicketChatMessageUserText,
            TextView tvTicketChatMessageUserTime) {
        this.rootView = rootView;
        this.rvTicketAttachedFiles = rvTicketAttachedFiles;
        this.tvTicketChatMessageUserNickname = tvTicketChatMessageUserNickname;
        this.tvTicketChatMessageUserText = tvTicketChatMessageUserText;
        this.tvTicketChatMessageUserTime = tvTicketChatMessageUserTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the stored field rather than doing a lookup, so every call gives the same view
        // instance.
        return rootView;
    }
}
