/*
 * Decides who wrote a ticket message. A message that carries a nickname becomes a support sender
 * with that nickname; otherwise it becomes a user sender. For the user case it asks
 * IsMyTicketUseCase whether the ticket belongs to the current user, and it takes the nickname from
 * the ticket's user.
 */
package com.telravia.mobile.domain.interactor.ticket;


import com.telravia.mobile.model.ticket.Message;
import com.telravia.mobile.model.ticket.Sender;
import com.telravia.mobile.model.ticket.Ticket;
import com.telravia.mobile.model.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class GetMessageSenderUseCase {
    public final IsSupportMessageUseCase isSupportMessageUseCase;
    public final IsMyTicketUseCase isMyTicketUseCase;

    public GetMessageSenderUseCase(IsSupportMessageUseCase isSupportMessageUseCase, IsMyTicketUseCase isMyTicketUseCase) {
        this.isSupportMessageUseCase = isSupportMessageUseCase;
        this.isMyTicketUseCase = isMyTicketUseCase;
    }

    public final Sender execute(Message message, Ticket ticket) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        // Calling getClass() on the field throws NullPointerException when the dependency is null.
        isSupportMessageUseCase.getClass();
        Sender sender;
        if (message.getNickname() != null) {
            sender = new Sender.Support(message.getNickname());
        } else {
            isMyTicketUseCase.getClass();
            boolean execute = isMyTicketUseCase.execute(ticket);
            User.Set1 user;
            // The nickname is null when the ticket has no user.
            sender = new Sender.User(execute, (user = ticket.getUser()) != null ? user.getNickName() : null);
        }
        return sender;
    }
}
