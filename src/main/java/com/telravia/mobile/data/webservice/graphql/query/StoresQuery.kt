/*
 * Asks for the stores field with the filter sent as a StoreFilter argument and reads the reply as
 * a list of Store.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.StoreFilterDto
import com.telravia.mobile.model.store.Store

/** The account's stores that [filter] matches. */
class StoresQuery(filter: StoreFilterDto?) : QueryReflect<StoresQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("stores").apply { filter("StoreFilter", filter) }.build()
    }, 0),
) {
    // The list is nullable, so a null stores value reads as null instead of failing.
    @JsonClass(generateAdapter = true)
    class Result(val stores: List<Store>?) : Queryable
}
