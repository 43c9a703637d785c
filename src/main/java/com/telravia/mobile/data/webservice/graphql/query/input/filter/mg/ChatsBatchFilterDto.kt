package com.telravia.mobile.data.webservice.graphql.query.input.filter.mg

import com.squareup.moshi.JsonClass

/** Which chats a batch operation applies to: those of a channel, a customer or a responsible user. */
@JsonClass(generateAdapter = true)
class ChatsBatchFilterDto(
    val channelId: String? = null,
    val customerId: String? = null,
    val responsibleId: String? = null,
)
