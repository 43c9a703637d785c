/*
 * Sends uploadAttachment with an UploadAttachmentInput object. The answer is parsed by
 * Moshi-generated adapters into a list of attachment ids, one level nullable at a time, so callers
 * check both the payload and the list.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.UploadAttachmentInput
import com.telravia.mobile.model.other.Attachment
import com.squareup.moshi.JsonClass

/** Attaches files to an order or customer; the answer names the new attachments. */
class UploadAttachmentMutation(input: UploadAttachmentInput) : MutationReflect<UploadAttachmentMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("uploadAttachment").also { field ->
                field.input("UploadAttachmentInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Named like the mutation field uploadAttachment. Nullable, so an answer without a payload
    // parses to null.
    @JsonClass(generateAdapter = true)
    class Result(val uploadAttachment: Payload?) : Queryable

    // Only ids of the new attachments come back. The list may be null, and an empty list means
    // nothing was reported.
    @JsonClass(generateAdapter = true)
    class Payload(val attachments: List<Attachment.Id>?) : Queryable
}
