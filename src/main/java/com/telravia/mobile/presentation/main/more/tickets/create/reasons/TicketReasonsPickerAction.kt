package com.telravia.mobile.presentation.main.more.tickets.create.reasons

import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * The two row callbacks the picker list's SimpleExtraViewBinder gets from [TicketReasonsPickerVM]: id 0 picks or
 * drops the tapped row, id 1 answers whether the row is held as selected (its check box state).
 */
class TicketReasonsPickerAction(private val id: Int, private val model: TicketReasonsPickerVM) : (Extra) -> Any {
    override fun invoke(extra: Extra): Any = when (id) {
        0 -> model.onItemSelected(extra)
        1 -> model.isItemSelected(extra)
        else -> throw IllegalArgumentException("Unknown TicketReasonsPickerAction id: $id")
    }
}
