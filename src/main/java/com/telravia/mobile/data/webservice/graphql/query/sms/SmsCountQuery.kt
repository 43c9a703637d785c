/*
 * Builds a GraphQL request for the smsList connection that maps back only its totalCount, so a
 * caller can count messages matching a filter without reading them. The constructor arguments go
 * unchanged into the field's paging and filter arguments. QueryReflect is given Result so the
 * reply is read into the nested SmsConnection.
 */
package com.telravia.mobile.data.webservice.graphql.query.sms

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.sms.SmsFilter
import com.squareup.moshi.JsonClass

class SmsCountQuery(
    after: String? = null,
    first: Int? = 0,
    last: Int? = null,
    filter: SmsFilter? = null
) : QueryReflect<SmsCountQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("smsList").also { field ->
                field.after(after)
                // The default first of 0 suits a query whose Result maps nothing but totalCount.
                field.first(first)
                field.last(last)
                // "SmsFilter" is the GraphQL input type name sent with the filter value.
                field.filter("SmsFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val smsList: SmsConnection) : Queryable
    @JsonClass(generateAdapter = true)
    class SmsConnection(val totalCount: Int) : Queryable
}
