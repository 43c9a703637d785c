package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.squareup.moshi.JsonClass

/** Files attached to a ticket message, each sent with its name, type and Base64 content. */
@JsonClass(generateAdapter = true)
class UploadMessageDocumentsInput(
    val messageId: String,
    val documents: List<Document>,
) {
    @JsonClass(generateAdapter = true)
    class Document(
        val fileName: String,
        val mimeType: String?,
        val content: String,
    )
}
