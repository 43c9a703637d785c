/*
 * Fetches one corporate customer by its required id and parses it into CustomerCorporate.Set1. The
 * query has a single field with one argument and no paging.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.customer.CustomerCorporate

/** One corporate customer as its card shows it. */
class CustomerCorporateQuery(
    id: String,
) : QueryReflect<CustomerCorporateQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customerCorporate").also { field ->
                field.argument("id", "ID!", id)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The customer is nullable, so an answer with null for it parses to null instead of throwing.
    @JsonClass(generateAdapter = true)
    class Result(val customerCorporate: CustomerCorporate.Set1?) : Queryable
}
