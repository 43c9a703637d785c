package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** Marks the chats [ids] read or unread. */
@JsonClass(generateAdapter = true)
class MarkChatsInput(
    val ids: List<String>,
    val unread: Boolean,
)
