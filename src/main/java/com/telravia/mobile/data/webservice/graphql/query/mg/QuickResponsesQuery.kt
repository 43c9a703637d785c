/*
 * Selects the argument-free root field quickResponses, with no paging or filter, and gives
 * QueryReflect the Result class for the reply.
 */
package com.telravia.mobile.data.webservice.graphql.query.mg

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.mg.chat.response.QuickResponse

/** Every quick response of the account, each with its group. */
class QuickResponsesQuery : QueryReflect<QuickResponsesQuery.Result>(
    Result::class.java,
    Query(SubSelection.build { this += Field.Builder("quickResponses").build() }, 0),
) {
    // A non-null list, so Moshi's generated adapter rejects a null or missing quickResponses.
    @JsonClass(generateAdapter = true)
    class Result(val quickResponses: List<QuickResponse>) : Queryable
}
