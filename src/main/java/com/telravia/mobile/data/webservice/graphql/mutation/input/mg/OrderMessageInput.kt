package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** An order card to send to [chatId]: the CRM order's id, number and sum. */
@JsonClass(generateAdapter = true)
class OrderMessageInput(
    val chatId: String,
    val externalId: String,
    val number: String? = null,
    val cost: CostInput? = null,
)
