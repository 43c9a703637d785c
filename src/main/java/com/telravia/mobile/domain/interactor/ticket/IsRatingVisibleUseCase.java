/*
 * Works out which actions a ticket's screen may offer and returns them as a list of TicketAction.
 * A ticket that is not the current user's gets an empty list. An open ticket gets REPLY and CLOSE.
 * A closed ticket gets REOPEN, with RATE in front of it while the ticket still has no positive
 * mark.
 */
package com.telravia.mobile.domain.interactor.ticket;

import androidx.paging.multicast.NoBuffer;

import com.telravia.mobile.data.room.entity.SavedTaskFilter$Companion;
import com.telravia.mobile.model.ticket.Ticket;
import com.telravia.mobile.model.ticket.TicketAction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

import retrofit2.Utils;

public final class IsRatingVisibleUseCase {
    public final IsMyTicketUseCase isMyTicketUseCase;
    public final NoBuffer isTicketClosedUseCase;
    public final SavedTaskFilter$Companion isTicketRatedUseCase;

    public IsRatingVisibleUseCase(IsMyTicketUseCase isMyTicketUseCase, SavedTaskFilter$Companion isTicketRatedUseCase, NoBuffer isTicketClosedUseCase) {
        this.isMyTicketUseCase = isMyTicketUseCase;
        this.isTicketRatedUseCase = isTicketRatedUseCase;
        this.isTicketClosedUseCase = isTicketClosedUseCase;
    }

    public final List execute(Ticket ticket) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        this.isMyTicketUseCase.getClass();
        if (!IsMyTicketUseCase.execute(ticket)) {
            return EmptyList.INSTANCE;
        }
        this.isTicketClosedUseCase.getClass();
        List list;
        if (NoBuffer.execute(ticket)) {
            this.isTicketRatedUseCase.getClass();
            Integer mark = ticket.getMark();
            // A null or zero mark counts as unrated. For example, mark 4 gives [REOPEN], while
            // mark 0 or null gives [RATE, REOPEN].
            if (mark != null && mark.intValue() > 0) {
                list = Utils.listOf(TicketAction.REOPEN);
            } else {
                list = Utils.listOf(new TicketAction[]{TicketAction.RATE, TicketAction.REOPEN});
            }
        } else {
            list = Utils.listOf(new TicketAction[]{TicketAction.REPLY, TicketAction.CLOSE});
        }
        return list;
    }

    /**
     * Same wiring as the first constructor, with the last two parameters swapped; each constructor
     * must assign all three final fields.
     */
    public IsRatingVisibleUseCase(IsMyTicketUseCase isMyTicketUseCase, NoBuffer isTicketClosedUseCase, SavedTaskFilter$Companion isTicketRatedUseCase) {
        this.isMyTicketUseCase = isMyTicketUseCase;
        this.isTicketClosedUseCase = isTicketClosedUseCase;
        this.isTicketRatedUseCase = isTicketRatedUseCase;
    }
}
