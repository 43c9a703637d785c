package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.graphql_builder.reflect.SelectionReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ReferencesActiveFilterDto
import com.telravia.mobile.model.order.payment.PaymentType

/**
 * The account's payment types, active ones only when the filter asks. The list is read through [PaymentTypes.fragments], the
 * shape of a reference list that carries its entries' fields.
 */
class PaymentTypesQuery(filter: ReferencesActiveFilterDto?) : QueryReflect<PaymentTypesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("paymentTypes").apply {
            filter("ReferencesActiveFilter", filter)
            subSelection = SelectionReflect.fields(PaymentType.Set1::class.java, ArrayDeque())
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val paymentTypes: PaymentTypes?) : Queryable

    /** The JSON list of the entries, read by [PaymentTypesQuery_PaymentTypesJsonAdapter]. */
    class PaymentTypes(val fragments: Fragments)

    class Fragments(val paymentTypeFields: List<PaymentType.Set1>)
}
