package com.telravia.mobile.presentation.main.more.tickets.create.reasons

import com.telravia.mobile.model.ticket.TicketReason
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.ModelExtraAdapter

/**
 * The ticket reasons of [fragment]'s picker, each a row by its id and title carrying the reason
 * (see [TicketReasonsPickerVM.getResult]). The choice is the picker model's.
 */
class TicketReasonsAdapter(fragment: TicketReasonsPickerFragment) : ModelExtraAdapter<TicketReason>(
    fragment.model.args.isMultiSelect,
    fragment.model::onItemSelected,
    fragment.model::isItemSelected,
    { reason -> Extra(id = reason.id, title = reason.title, payload = reason) },
)
