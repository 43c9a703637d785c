/*
 * Builds a GraphQL request for the smsList connection and maps the reply into a Connection of Sms
 * items. The paging arguments after, first and last, plus an optional SmsFilter, are placed onto
 * the field as given. Unlike the count query, first defaults to null here instead of 0.
 */
package com.telravia.mobile.data.webservice.graphql.query.sms

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.sms.SmsFilter
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.sms.Sms
import com.squareup.moshi.JsonClass

class SmsListQuery(
    after: String? = null,
    first: Int? = null,
    last: Int? = null,
    filter: SmsFilter? = null
) : QueryReflect<SmsListQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("smsList").also { field ->
                field.after(after)
                field.first(first)
                field.last(last)
                field.filter("SmsFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The property name must match the smsList field for the generated Moshi adapter to find it in
    // the response.
    @JsonClass(generateAdapter = true)
    class Result(val smsList: Connection<Sms>) : Queryable
}
