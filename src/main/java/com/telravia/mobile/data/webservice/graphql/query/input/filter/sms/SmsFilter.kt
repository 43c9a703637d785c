package com.telravia.mobile.data.webservice.graphql.query.input.filter.sms

import com.squareup.moshi.JsonClass

/** The SMS messages of an order, a customer or a phone number. */
@JsonClass(generateAdapter = true)
class SmsFilter(
    val orderId: String? = null,
    val customerId: String? = null,
    val phone: String? = null,
)
