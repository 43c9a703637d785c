package com.telravia.mobile.model.ticket

/**
 * A rating of a support ticket, from one to five ([value]).
 */
enum class TicketMark(val value: Int) {
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
}
