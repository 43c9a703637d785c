package com.telravia.mobile.data.webservice.graphql.query

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.graphql_builder.reflect.SelectionReflect
import com.telravia.mobile.data.webservice.graphql.query.input.filter.ReferencesActiveFilterDto
import com.telravia.mobile.model.order.StatusGroup

/**
 * The account's order status groups with their statuses, active ones only when the filter asks. The list is read through [StatusGroups.fragments], the
 * shape of a reference list that carries its entries' fields.
 */
class StatusGroupsQuery(filter: ReferencesActiveFilterDto?) : QueryReflect<StatusGroupsQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("statusGroups").apply {
            filter("ReferencesActiveFilter", filter)
            subSelection = SelectionReflect.fields(StatusGroup.Set1::class.java, ArrayDeque())
        }.build()
    }, 0),
) {
    @JsonClass(generateAdapter = true)
    class Result(val statusGroups: StatusGroups?) : Queryable

    /** The JSON list of the entries, read by [StatusGroupsQuery_StatusGroupsJsonAdapter]. */
    class StatusGroups(val fragments: Fragments)

    class Fragments(val statusGroupFields: List<StatusGroup.Set1>)
}
