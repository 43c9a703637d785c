package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** A product card to send to [chatId]. */
@JsonClass(generateAdapter = true)
class ProductMessageInput(
    val chatId: String,
    val productId: String,
    val name: String,
    val article: String? = null,
    val img: String? = null,
    val url: String? = null,
    val unit: String? = null,
    val cost: CostInput? = null,
)
