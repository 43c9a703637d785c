package com.telravia.mobile.presentation.main.more.tickets.detail;

/**
 * Hilt_TicketFragment.inject casts its generated component to this type for TicketFragment.
 */
public interface TicketFragment_GeneratedInjector {
}
