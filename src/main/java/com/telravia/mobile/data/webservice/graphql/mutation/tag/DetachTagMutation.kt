/*
 * Builds a detachTag mutation whose DetachTagInput! object holds taggableId, the tag type's enum
 * name and tagId, all non-null here. The response is read through Result into Payload, which uses
 * the TagLinks type of TagLinksQuery.
 */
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
 * Unpins the tag [tagId] from the customer, call or task [taggableId] (the link stays); the CRM
 * answers with every tag now linked to it.
 */
class DetachTagMutation(
    taggableId: String,
    type: TagType,
    tagId: String,
) : MutationReflect<DetachTagMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("detachTag").also { field ->
                field.input("DetachTagInput!", mapOf("taggableId" to taggableId, "type" to type.name, "tagId" to tagId))
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // detachTag must match the selected field's name for Moshi's generated adapter to map it.
    @JsonClass(generateAdapter = true)
    class Result(val detachTag: Payload) : Queryable

    // Carries the tag links the server returns after the change.
    @JsonClass(generateAdapter = true)
    class Payload(val tagLinks: TagLinksQuery.TagLinks) : Queryable
}
