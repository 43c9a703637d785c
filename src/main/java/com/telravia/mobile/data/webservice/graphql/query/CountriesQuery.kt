/*
 * Builds an argumentless countries query and reads the returned Country list into Result.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.other.Country
import com.squareup.moshi.JsonClass

/** The countries the CRM knows. */
class CountriesQuery : QueryReflect<CountriesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("countries").build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The list is non-null, so a null or missing countries field fails the Moshi parse instead of
    // yielding an empty list.
    @JsonClass(generateAdapter = true)
    class Result(val countries: List<Country>) : Queryable
}
