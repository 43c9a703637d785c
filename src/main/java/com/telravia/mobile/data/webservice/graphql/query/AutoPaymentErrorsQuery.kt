/*
 * Builds an argumentless query for autoPaymentErrors through SubSelection.build, the shorter
 * builder form, and reads back a list of strings.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect

/** The account's failed automatic payments, one description each. */
class AutoPaymentErrorsQuery : QueryReflect<AutoPaymentErrorsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build { this += Field.Builder("autoPaymentErrors").build() }, 0),
) {
    // The list is nullable, so a null field parses to null rather than failing.
    @JsonClass(generateAdapter = true)
    class Result(val autoPaymentErrors: List<String>?) : Queryable
}
