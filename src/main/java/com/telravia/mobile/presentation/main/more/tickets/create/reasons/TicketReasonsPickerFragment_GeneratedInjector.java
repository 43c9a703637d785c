package com.telravia.mobile.presentation.main.more.tickets.create.reasons;

/**
 * Hilt_TicketReasonsPickerFragment.inject casts its generated component to this type for TicketReasonsPickerFragment.
 */
public interface TicketReasonsPickerFragment_GeneratedInjector {
}
