package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.task.Task

/** The task the CRM proposes for a new one (performer and deadline filled in for the user). */
class DefaultTaskQuery : QueryReflect<DefaultTaskQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("defaultTask").build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    class Result(val defaultTask: Task.Set1?) : Queryable
}
