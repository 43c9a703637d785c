package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** A sum in a currency. */
@JsonClass(generateAdapter = true)
class CostInput(
    val value: Double,
    val currency: String,
)
