/*
 * Sends the deleteAttachment mutation with a DeleteAttachmentInput object. The answer is parsed by
 * Moshi-generated adapters, and it identifies the removed attachment only through Attachment.Id
 * rather than a full attachment.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.DeleteAttachmentInput
import com.telravia.mobile.model.other.Attachment
import com.squareup.moshi.JsonClass

/** Deletes an attachment; the answer names the deleted one. */
class DeleteAttachmentMutation(input: DeleteAttachmentInput) : MutationReflect<DeleteAttachmentMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("deleteAttachment").also { field ->
                field.input("DeleteAttachmentInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Named like the mutation field deleteAttachment. Nullable, so an answer without a payload
    // parses to null instead of failing.
    @JsonClass(generateAdapter = true)
    class Result(val deleteAttachment: Payload?) : Queryable

    // Only the id form of the attachment is read, which is enough to remove it from a local list.
    @JsonClass(generateAdapter = true)
    class Payload(val attachment: Attachment.Id?) : Queryable
}
