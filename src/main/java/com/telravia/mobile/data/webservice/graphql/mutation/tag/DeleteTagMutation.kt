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
 * Removes the tag [tagId] from the customer, call or task [taggableId] (the link is dropped); the CRM
 * answers with every tag still linked to it.
 */
class DeleteTagMutation(
    taggableId: String,
    type: TagType,
    tagId: String,
) : MutationReflect<DeleteTagMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("deleteTag").also { field ->
                field.input("DeleteTagInput!", mapOf("taggableId" to taggableId, "type" to type.name, "tagId" to tagId))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val deleteTag: Payload) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val tagLinks: TagLinksQuery.TagLinks) : Queryable
}
