package com.telravia.mobile.data.webservice.graphql.mutation.tag

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.query.tag.TagLinksQuery
import com.telravia.mobile.model.customer.tag.TagType
import com.squareup.moshi.JsonClass

/**
 * Links the one tag [tagId] (a tag just created: without id, by its [tagName], the CRM creates it) to the
 * customer, call or task [taggableId]; the CRM answers with every tag now linked to it.
 */
class AttachTagMutation(
    taggableId: String,
    type: TagType,
    tagId: String?,
    tagName: String? = null,
) : MutationReflect<AttachTagMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("attachTag").also { field ->
                field.input("AttachTagInput!", mapOf("taggableId" to taggableId, "type" to type.name, if (tagId != null) "tagId" to tagId else "tagName" to requireNotNull(tagName) { "The tag has no id and no name" }))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val attachTag: Payload) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val tagLinks: TagLinksQuery.TagLinks) : Queryable
}
