package com.telravia.mobile.presentation.main.more.tickets.create;

/**
 * Hilt_CreateUneditableTicketFragment.inject casts its generated component to this type for CreateUneditableTicketFragment.
 */
public interface CreateUneditableTicketFragment_GeneratedInjector {
}
