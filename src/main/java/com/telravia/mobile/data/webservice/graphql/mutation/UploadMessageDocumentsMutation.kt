/*
 * Builds a GraphQL mutation that sends an UploadMessageDocumentsInput to the
 * uploadMessageDocuments field and reads back a list of integer documentIds. The constructor
 * passes MutationReflect two things: the Result class, which Moshi parses through the nested
 * JsonClass types, and the query built by buildQuery. Because Result.uploadMessageDocuments is
 * nullable, a response without that field gives null.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.UploadMessageDocumentsInput
import com.squareup.moshi.JsonClass

class UploadMessageDocumentsMutation(
    input: UploadMessageDocumentsInput
) : MutationReflect<UploadMessageDocumentsMutation.Result>(
    UploadMessageDocumentsMutation.Result::class.java,
    buildQuery(input)
) {
    companion object {
        private fun buildQuery(input: UploadMessageDocumentsInput): Query {
            val subSelectionBuilder = SubSelection.Builder()
            val field = Field.Builder("uploadMessageDocuments").apply {
                // The whole input object is passed as one argument declared with the non-null
                // GraphQL type UploadMessageDocumentsInput!.
                input("UploadMessageDocumentsInput!", input)
            }.build()
            subSelectionBuilder += field
            return Query(SubSelection(subSelectionBuilder.fields, subSelectionBuilder.inlineFragments), 1)
        }
    }

    @JsonClass(generateAdapter = true)
    class Result(val uploadMessageDocuments: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val documentIds: List<Int>) : Queryable
}
