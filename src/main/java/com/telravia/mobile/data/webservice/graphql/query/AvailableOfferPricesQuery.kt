/*
 * Builds an availableOfferPrices query whose only argument is the required
 * AvailableOfferPricesFilter!, built from the DTO, and reads the returned OfferPrice list.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.AvailableOfferPricesFilterDto
import com.telravia.mobile.model.offer.OfferPrice

/** The prices the offer of [filter] may be sold at in its order. */
class AvailableOfferPricesQuery(filter: AvailableOfferPricesFilterDto) : QueryReflect<AvailableOfferPricesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * Inside apply, filter(...) resolves to the builder's method, while the bare filter
         * argument is the constructor parameter.
         */
        this += Field.Builder("availableOfferPrices").apply { filter("AvailableOfferPricesFilter!", filter) }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val availableOfferPrices: List<OfferPrice>?) : Queryable
}
