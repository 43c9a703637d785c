package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** A text message to send to [chatId], optionally quoting another message. */
@JsonClass(generateAdapter = true)
class TextMessageInput(
    val chatId: String,
    val content: String,
    val quoteMessageId: String? = null,
    val isPrivate: Boolean? = null,
)
