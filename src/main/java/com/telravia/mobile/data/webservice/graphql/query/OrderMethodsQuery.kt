/*
 * Builds an argumentless orderMethods query and reads the returned OrderMethod list into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.OrderMethod

/** The account's order methods, as the order's settings pick them. */
class OrderMethodsQuery : QueryReflect<OrderMethodsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("orderMethods").build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The list is non-null, so a null or missing orderMethods field makes the generated adapter
    // throw rather than yield an empty list.
    @JsonClass(generateAdapter = true)
    class Result(val orderMethods: List<OrderMethod>) : Queryable
}
