/*
 * Sends a free-form map as the non-null input of calculateOrderDiscountPrivileges and reads back a
 * list of OrderPrivilegeType. The input is typed CalculateOrderSumsInput, the same GraphQL type
 * CalculateOrderSumsQuery uses, so one input map fits both calls.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.OrderPrivilegeType

/** The discount privileges the order's customer may have on it. */
class CalculateOrderDiscountPrivilegesQuery(
    input: Map<String, Any?>,
) : QueryReflect<CalculateOrderDiscountPrivilegesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("calculateOrderDiscountPrivileges").also { field ->
                field.input("CalculateOrderSumsInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // A non-null list; an empty list is still a valid reply for Moshi's adapter.
    @JsonClass(generateAdapter = true)
    class Result(val calculateOrderDiscountPrivileges: List<OrderPrivilegeType>) : Queryable
}
