/*
 * Opens a ticket screen whose reason and subject are preset, and reads the created ticket back
 * from that screen's result. newCreateTicketInstance packs the request key and ticket data into
 * the fragment's "args". getSuccessTicket unpacks a result Bundle that was sent under such a key.
 */
package com.telravia.mobile.presentation.main.impl;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.telravia.mobile.model.ticket.Ticket;
import com.telravia.mobile.model.ticket.TicketReason;
import com.telravia.mobile.model.ticket.TicketSubject;
import com.telravia.mobile.model.ui.TicketData;
import com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketFragment;
import com.telravia.mobile.presentation.main.more.tickets.create.CreateUneditableTicketVM;

import kotlin.Pair;

public final class ITicketsImpl {

    public CreateUneditableTicketFragment newCreateTicketInstance(String requestKey, String subject, String message) {
        // Every ticket started here uses the consultation-required reason and the
        // accounting-and-tariffs subject. Only the subject text and the message change from call
        // to call.
        TicketData ticketData = new TicketData(subject, message, TicketReason.Companion.getCONSULTATION_REQUIRED(), TicketSubject.Companion.getACCOUNTING_AND_TARIFFS());
        CreateUneditableTicketVM.Args args = new CreateUneditableTicketVM.Args(requestKey, ticketData);
        CreateUneditableTicketFragment fragment = new CreateUneditableTicketFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
        return fragment;
    }

    /** The ticket a ticket screen created, from the result it sent under its request key. */
    public final Ticket getSuccessTicket(Bundle result) {
        // Read under the key "result". If no ticket is found there, getParcelable gives null,
        // which the next check turns into IllegalArgumentException.
        Ticket ticket = result.getParcelable("result");
        if (ticket == null) {
            throw new IllegalArgumentException("The result holds no created ticket");
        }
        return ticket;
    }
}
