package com.telravia.mobile.data.webservice.graphql.query.input.filter.mg

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.mg.filter.MessagesFilter

/** The messages of a chat, as the gateway's MessagesFilter input takes them. */
@JsonClass(generateAdapter = true)
class MessagesFilterDto(
    val chatId: String,
    val search: String? = null,
) {
    constructor(filter: MessagesFilter) : this(chatId = filter.chatId, search = filter.query)
}
