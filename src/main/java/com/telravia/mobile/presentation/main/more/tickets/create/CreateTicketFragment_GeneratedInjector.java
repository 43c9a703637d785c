package com.telravia.mobile.presentation.main.more.tickets.create;

/**
 * Hilt_CreateTicketFragment.inject casts its generated component to this type for CreateTicketFragment.
 */
public interface CreateTicketFragment_GeneratedInjector {
}
