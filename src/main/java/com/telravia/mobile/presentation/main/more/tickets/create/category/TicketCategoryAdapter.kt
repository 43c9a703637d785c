package com.telravia.mobile.presentation.main.more.tickets.create.category

import com.telravia.mobile.model.ticket.TicketSubject
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.ModelExtraAdapter

/**
 * The ticket categories of [fragment]'s picker. The CRM names each category by one string, which
 * is the row's id and title; the row carries it as the ticket's subject (see
 * [TicketCategoryPickerVM.getResult]). The choice is the picker model's.
 */
class TicketCategoryAdapter(fragment: TicketCategoryPickerFragment) : ModelExtraAdapter<String>(
    fragment.model.args.isMultiSelect,
    fragment.model::onItemSelected,
    fragment.model::isItemSelected,
    { category -> Extra(id = category, title = category, payload = TicketSubject(id = category, title = category)) },
)
