package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.order.payment.Payment
import com.squareup.moshi.JsonClass

/** The payment [id] of order [orderId], as the payment screen shows it; null when the order has none of that id. */
class PaymentQuery(orderId: String, id: String) : QueryReflect<PaymentQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("orderPayment").also { field ->
                field.argument("orderId", "ID!", orderId)
                field.argument("id", "ID!", id)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val orderPayment: Payment.Set1?) : Queryable
}
