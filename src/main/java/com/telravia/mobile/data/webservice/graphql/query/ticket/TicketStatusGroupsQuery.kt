/*
 * Takes no arguments: it builds a bare ticketStatusGroups field through SubSelection.build and
 * reads the answer into a list of TicketStatusGroup.
 */
package com.telravia.mobile.data.webservice.graphql.query.ticket

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.squareup.moshi.JsonClass

/** The status groups the tickets list can be filtered by. */
class TicketStatusGroupsQuery : QueryReflect<TicketStatusGroupsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build { this += Field.Builder("ticketStatusGroups").build() }, 0)
) {
    // TicketStatusGroup is the same type TicketFilterInput sends as status.
    @JsonClass(generateAdapter = true)
    class Result(val ticketStatusGroups: List<TicketStatusGroup>) : Queryable
}
