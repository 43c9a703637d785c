/*
 * Builds a calls query with cursor paging (after and first) and a CallFilter, and reads one
 * Connection of TelephonyCall.Set2.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CallFilterDto
import com.telravia.mobile.model.call.TelephonyCall
import com.telravia.mobile.model.connection.Connection

/** One page of the telephony call log as the call list shows it. A null argument is left out. */
class CallsQuery(
    after: String? = null,
    filter: CallFilterDto? = null,
    first: Int? = null,
) : QueryReflect<CallsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("calls").also { field ->
                field.after(after)
                // Page size; after is the cursor to continue from, and both are passed as the
                // caller gives them.
                field.first(first)
                // CallFilter has no !, so the filter is optional, which matches the nullable DTO.
                field.filter("CallFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The property name calls must equal the selected field for the response to map onto it.
    class Result(val calls: Connection<TelephonyCall.Set2>) : Queryable
}
