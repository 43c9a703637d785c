/*
 * Fetches one page of SMS records chosen by a required filter and parses them into a Connection of
 * Sms. The filter object is passed as it is under the input type name SmsFilter, where the order
 * queries instead wrap an order id.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.sms.SmsFilter
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.sms.Sms

/** A page of [first] SMS that [filter] keeps, after the cursor [after]. */
class SmsListQuery(filter: SmsFilter, after: String?, first: Int?) : QueryReflect<SmsListQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("smsList").apply {
            after(after)
            first(first)
            filter("SmsFilter", filter)
        }.build()
    }, 0),
) {
    // smsList must match the field name above for Moshi to find the connection.
    @JsonClass(generateAdapter = true)
    class Result(val smsList: Connection<Sms>) : Queryable
}
