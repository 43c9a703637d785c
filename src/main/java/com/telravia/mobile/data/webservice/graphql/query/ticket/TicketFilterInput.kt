/*
 * Holds the tickets filter in the shape sent as the TicketFilter argument; every field is nullable
 * with a null default.
 */
package com.telravia.mobile.data.webservice.graphql.query.ticket

import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.ticket.ReadType
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.squareup.moshi.JsonClass

/** The tickets list's filter as the CRM takes it; dates are ISO dates (yyyy-MM-dd). */
@JsonClass(generateAdapter = true)
class TicketFilterInput(
    val createdAtFrom: String? = null,
    val createdAtTo: String? = null,
    val read: ReadType? = null,
    val search: String? = null,
    val status: TicketStatusGroup? = null,
    val userId: String? = null,
) {
    /**
     * Copies the app's TicketFilter field by field; dates go as their toString text, the user as
     * its id alone, and null stays null.
     */
    constructor(filter: TicketFilter) : this(
        filter.createdAtFrom?.toString(),
        filter.createdAtTo?.toString(),
        filter.read,
        filter.search,
        filter.status,
        filter.user?.id,
    )
}
