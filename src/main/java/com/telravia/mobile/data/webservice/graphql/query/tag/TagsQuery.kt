/*
 * Sends one tags field with cursor paging and a TagFilter argument built from TagFilterInput,
 * whose constructor turns the app's TagFilter name and a tag type into search and type; the answer
 * is read into a Connection of Tag.
 */
package com.telravia.mobile.data.webservice.graphql.query.tag

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.tag.Tag
import com.squareup.moshi.JsonClass

/** A page of the account's tags of one kind (customer, call or task tags), optionally searched by name. */
class TagsQuery(
    after: String? = null,
    first: Int? = null,
    filter: TagFilterInput? = null
) : QueryReflect<TagsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("tags").also { field ->
                field.after(after)
                // first caps the page size; pass after from the previous page's end to go on.
                field.first(first)
                field.filter("TagFilter", filter)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val tags: Connection<Tag>) : Queryable
}
