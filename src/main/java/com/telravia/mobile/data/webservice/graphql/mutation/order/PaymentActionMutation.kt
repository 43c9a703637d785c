package com.telravia.mobile.data.webservice.graphql.mutation.order

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.order.payment.Payment

/**
 * The [action] on the payment [id] of order [orderId] at its payment service; the CRM answers
 * with the payment as it is after the action (its invoices, with the link, and refunds).
 */
class PaymentActionMutation(action: Action, orderId: String, id: String) : MutationReflect<PaymentActionMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder(action.fieldName).also { field ->
                field.alias = "result"
                field.argument("orderId", "ID!", orderId)
                field.argument("id", "ID!", id)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val result: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val payment: Payment.Set1?) : Queryable

    /** The payment actions, each by its mutation field. */
    enum class Action(val fieldName: String) {
        APPROVE("approvePayment"),
        REFUND("refundPayment"),
        CANCEL("cancelPayment"),
        GENERATE_LINK("generatePaymentLink"),
    }
}
