package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.graphql_builder.reflect.SelectionReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ReferencesActiveFilterDto
import com.telravia.mobile.model.order.delivery.DeliveryType

/**
 * The account's delivery types, active ones only when the filter asks. The list is read through [DeliveryTypes.fragments], the
 * shape of a reference list that carries its entries' fields.
 */
class DeliveryTypesQuery(filter: ReferencesActiveFilterDto?) : QueryReflect<DeliveryTypesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("deliveryTypes").apply {
            filter("ReferencesActiveFilter", filter)
            subSelection = SelectionReflect.fields(DeliveryType.Set1::class.java, ArrayDeque())
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val deliveryTypes: DeliveryTypes?) : Queryable

    /** The JSON list of the entries, read by [DeliveryTypesQuery_DeliveryTypesJsonAdapter]. */
    class DeliveryTypes(val fragments: Fragments)

    class Fragments(val deliveryTypeFields: List<DeliveryType.Set1>)
}
