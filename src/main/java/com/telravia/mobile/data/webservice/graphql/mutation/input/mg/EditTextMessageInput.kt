package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** The new text of message [id]. */
@JsonClass(generateAdapter = true)
class EditTextMessageInput(
    val id: String,
    val content: String,
)
