package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass

/** An SMS to [recipient] with the text [message], about an order or a customer. */
@JsonClass(generateAdapter = true)
class SmsInput(
    val recipient: String,
    val message: String,
    val orderId: String?,
    val customerId: String?,
)
