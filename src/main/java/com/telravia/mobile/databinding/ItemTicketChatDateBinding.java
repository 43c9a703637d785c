package com.telravia.mobile.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a date header row (item_ticket_chat_date): the root is the date's TextView itself,
 * so rootView and tvTicketChatDate are the same view.
 */
public final class ItemTicketChatDateBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView tvTicketChatDate;

    public ItemTicketChatDateBinding(TextView rootView, TextView tvTicketChatDate) {
        this.rootView = rootView;
        this.tvTicketChatDate = tvTicketChatDate;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
