/*
 * Builds a couriers query with cursor paging and a CourierFilter, reading one Connection of
 * Courier. Unlike CallsQuery, it takes the model filter type directly rather than a DTO.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.CourierFilter
import com.telravia.mobile.model.order.courier.Courier

/** A page of the account's couriers matching the filter. */
class CouriersQuery(
    after: String? = null,
    first: Int? = null,
    filter: CourierFilter? = null,
) : QueryReflect<CouriersQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("couriers").also { field ->
                field.after(after)
                // Maximum number of couriers on the page, nullable and passed to the builder as
                // given.
                field.first(first)
                // CourierFilter is not marked !, so the schema accepts a null filter.
                field.filter("CourierFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val couriers: Connection<Courier>) : Queryable
}
