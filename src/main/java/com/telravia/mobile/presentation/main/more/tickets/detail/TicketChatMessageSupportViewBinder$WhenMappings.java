package com.telravia.mobile.presentation.main.more.tickets.detail;

import com.telravia.mobile.model.ticket.Mark;

/**
 * The case numbers TicketChatMessageSupportViewBinder's switches give each Mark: 1 for a positive
 * mark (thumbs up), 2 for a negative one (thumbs down).
 */
public final class TicketChatMessageSupportViewBinder$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Mark.values().length];
        mapping[Mark.POSITIVE.ordinal()] = 1;
        mapping[Mark.NEGATIVE.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }

    private TicketChatMessageSupportViewBinder$WhenMappings() {
    }
}
