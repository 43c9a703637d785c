/*
 * Selects the root field order for one required ID and reads the reply as Order.Set1, the same
 * type CalculateOrderSumsQuery returns for its sums.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.order.Order

/** One order as the order screen shows and edits it. */
class OrderQuery(
    id: String,
) : QueryReflect<OrderQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("order").also { field ->
                field.argument("id", "ID!", id)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Nullable, so an id the reply gives no order for yields a Result with a null order.
    @JsonClass(generateAdapter = true)
    class Result(val order: Order.Set1?) : Queryable
}
