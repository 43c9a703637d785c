package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.graphql_builder.reflect.SelectionReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ReferencesActiveFilterDto
import com.telravia.mobile.model.offer.PriceType

/**
 * The account's price types, active ones only when the filter asks. The list is read through [PriceTypes.fragments], the
 * shape of a reference list that carries its entries' fields.
 */
class PriceTypesQuery(filter: ReferencesActiveFilterDto?) : QueryReflect<PriceTypesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("priceTypes").apply {
            filter("ReferencesActiveFilter", filter)
            subSelection = SelectionReflect.fields(PriceType::class.java, ArrayDeque())
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val priceTypes: PriceTypes?) : Queryable

    /** The JSON list of the entries, read by [PriceTypesQuery_PriceTypesJsonAdapter]. */
    class PriceTypes(val fragments: Fragments)

    class Fragments(val priceTypeFields: List<PriceType>)
}
