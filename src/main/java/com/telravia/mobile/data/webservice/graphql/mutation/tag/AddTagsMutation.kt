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
 * Links the tags [tagIds] and the new tags named [tagNames] (the CRM creates them) to the customer, call
 * or task [taggableId]; the CRM answers with every tag now linked to it.
 */
class AddTagsMutation(
    taggableId: String,
    type: TagType,
    tagIds: List<String>,
    tagNames: List<String> = emptyList(),
) : MutationReflect<AddTagsMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("addTags").also { field ->
                field.input("AddTagsInput!", mapOf("taggableId" to taggableId, "type" to type.name, "tagIds" to tagIds, "tagNames" to tagNames))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val addTags: Payload) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val tagLinks: TagLinksQuery.TagLinks) : Queryable
}
