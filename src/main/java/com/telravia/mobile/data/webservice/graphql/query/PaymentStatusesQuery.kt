package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.graphql_builder.reflect.SelectionReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ReferencesActiveFilterDto
import com.telravia.mobile.model.order.payment.PaymentStatus

/**
 * The account's payment statuses, active ones only when the filter asks. The list is read through [PaymentStatuses.fragments], the
 * shape of a reference list that carries its entries' fields.
 */
class PaymentStatusesQuery(filter: ReferencesActiveFilterDto?) : QueryReflect<PaymentStatusesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("paymentStatuses").apply {
            filter("ReferencesActiveFilter", filter)
            subSelection = SelectionReflect.fields(PaymentStatus.Set1::class.java, ArrayDeque())
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val paymentStatuses: PaymentStatuses?) : Queryable

    /** The JSON list of the entries, read by [PaymentStatusesQuery_PaymentStatusesJsonAdapter]. */
    class PaymentStatuses(val fragments: Fragments)

    class Fragments(val paymentStatusFields: List<PaymentStatus.Set1>)
}
