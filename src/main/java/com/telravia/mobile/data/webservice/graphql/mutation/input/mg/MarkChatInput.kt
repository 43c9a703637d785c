package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** Marks chat [chatId] read or unread. */
@JsonClass(generateAdapter = true)
class MarkChatInput(
    val chatId: String,
    val unread: Boolean,
)
