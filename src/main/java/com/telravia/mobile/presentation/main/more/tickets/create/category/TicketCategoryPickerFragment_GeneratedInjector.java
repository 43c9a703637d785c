package com.telravia.mobile.presentation.main.more.tickets.create.category;

/**
 * Hilt_TicketCategoryPickerFragment.inject casts its generated component to this type for TicketCategoryPickerFragment.
 */
public interface TicketCategoryPickerFragment_GeneratedInjector {
}
