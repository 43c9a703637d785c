/*
 * Binds one row layout, item_ticket, to seven typed child views under a ConstraintLayout root.
 * bind checks the ids in a chain of nested ifs: each lookup runs only if the one before it
 * succeeded, and the binding is created in the innermost branch. Unlike the fragment bindings, the
 * ids are snake_case, there is no one-argument inflate, and getRoot returns View.
 */
package com.telravia.mobile.features.tickets.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Holds item_ticket: a row of the tickets list.
 */
public final class ItemTicketBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvTicketNumber;
    public final TextView tvTicketSubject;
    public final TextView tvTicketDate;
    public final TextView tvTicketLastMessageSender;
    public final TextView tvTicketLastMessage;
    public final TextView tvTicketClosed;
    /**
     * A plain View, so its lookup accepts a view of any type under that id.
     */
    public final View vTicketUnread;

    public ItemTicketBinding(ConstraintLayout rootView, TextView tvTicketNumber, TextView tvTicketSubject, TextView tvTicketDate, TextView tvTicketLastMessageSender, TextView tvTicketLastMessage, TextView tvTicketClosed, View vTicketUnread) {
        this.rootView = rootView;
        this.tvTicketNumber = tvTicketNumber;
        this.tvTicketSubject = tvTicketSubject;
        this.tvTicketDate = tvTicketDate;
        this.tvTicketLastMessageSender = tvTicketLastMessageSender;
        this.tvTicketLastMessage = tvTicketLastMessage;
        this.tvTicketClosed = tvTicketClosed;
        this.vTicketUnread = vTicketUnread;
    }

    /**
     * Only the three-argument form exists; with attachToParent true, a null parent makes addView
     * throw NullPointerException.
     */
    public static ItemTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTicketBinding bind(View rootView) {
        // id always holds the id being looked up, so the exception names the first missing view.
        int id = R.id.tv_ticket_number;
        // No explicit cast: the generic findChildViewById takes TextView from the assignment, so a
        // view of another type still fails with ClassCastException here.
        TextView tvTicketNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvTicketNumber != null) {
            id = R.id.tv_ticket_subject;
            TextView tvTicketSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketSubject != null) {
                id = R.id.tv_ticket_date;
                TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
                if (tvTicketDate != null) {
                    id = R.id.tv_ticket_last_message_sender;
                    TextView tvTicketLastMessageSender = ViewBindings.findChildViewById(rootView, id);
                    if (tvTicketLastMessageSender != null) {
                        id = R.id.tv_ticket_last_message;
                        TextView tvTicketLastMessage = ViewBindings.findChildViewById(rootView, id);
                        if (tvTicketLastMessage != null) {
                            id = R.id.tv_ticket_closed;
                            TextView tvTicketClosed = ViewBindings.findChildViewById(rootView, id);
                            if (tvTicketClosed != null) {
                                id = R.id.v_ticket_unread;
                                View vTicketUnread = ViewBindings.findChildViewById(rootView, id);
                                if (vTicketUnread != null) {
                                    // The innermost branch, reached only when all seven lookups
                                    // returned non-null.
                                    return new ItemTicketBinding((ConstraintLayout) rootView, tvTicketNumber, tvTicketSubject, tvTicketDate, tvTicketLastMessageSender, tvTicketLastMessage, tvTicketClosed, vTicketUnread);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here; a row missing only v_ticket_unread reports
        // that id after the six text views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Declared as View rather than ConstraintLayout, so callers that need the layout type read
     * rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
