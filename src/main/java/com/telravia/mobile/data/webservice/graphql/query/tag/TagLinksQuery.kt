/*
 * Builds a tagLinks field whose required TagLinkFilter! argument is a map of the taggable's id and
 * the tag type, and reads the links back as a list whose elements each get their own TagLink
 * subclass. The type is sent as its enum constant's name, so TagType's constants must keep the
 * names the server expects.
 */
package com.telravia.mobile.data.webservice.graphql.query.tag

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.tag.CallTagLink
import com.telravia.mobile.model.tag.CustomerTagLink
import com.telravia.mobile.model.tag.TagLink
import com.telravia.mobile.model.tag.TaskTagLink
import com.squareup.moshi.JsonClass

/** The tags linked to one customer, call or task. */
class TagLinksQuery(
    taggableId: String,
    type: TagType,
) : QueryReflect<TagLinksQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("tagLinks").also { field ->
                field.filter("TagLinkFilter!", mapOf("taggableId" to taggableId, "type" to type.name))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // TagLinks carries no @JsonClass; when KotlinClassJsonAdapterFactory reads it, the QueryTypes
    // on node go as qualifiers into the lookup of node's adapter.
    @JsonClass(generateAdapter = true)
    class Result(val tagLinks: TagLinks) : Queryable

    /** The links, each read as the class of its `__typename`. */
    class TagLinks(
        @field:QueryTypes(
            QueryType(CustomerTagLink::class, "CustomerTagLink"),
            QueryType(CallTagLink::class, "CallTagLink"),
            QueryType(TaskTagLink::class, "TaskTagLink"),
        )
        val node: List<TagLink>?,
    ) : Queryable
}
