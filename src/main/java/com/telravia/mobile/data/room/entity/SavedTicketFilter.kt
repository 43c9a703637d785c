/*
 * Carries the six fields of a support-ticket filter for storage. The secondary constructor copies
 * them from a TicketFilter in parameter order.
 */
package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.ticket.ReadType
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.model.user.User
import java.time.LocalDate

/** A saved support-ticket filter: a user's current one or one of their templates. */
class SavedTicketFilter(
    val createdAtFrom: LocalDate?,
    val createdAtTo: LocalDate?,
    val read: ReadType?,
    val search: String?,
    val status: TicketStatusGroup?,
    val user: User.Set1?,
) {

    /**
     * The arguments are positional. createdAtFrom and createdAtTo share a type, so a swapped pair
     * would still compile.
     */
    constructor(filter: TicketFilter) : this(
        filter.createdAtFrom,
        filter.createdAtTo,
        filter.read,
        filter.search,
        filter.status,
        filter.user,
    )

    /**
     * Neither link id comes from TicketFilter; both start null until set on the instance.
     */
    var userFilterId: String? = null

    var templateFilterId: String? = null
}
