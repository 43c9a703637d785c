package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonClass

/** The messages (letters, chat messages) sent about order [orderId]. */
@JsonClass(generateAdapter = true)
class OrderCommunicationFilterDto(val orderId: String)
