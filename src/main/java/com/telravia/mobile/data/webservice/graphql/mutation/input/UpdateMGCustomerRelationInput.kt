package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.squareup.moshi.JsonClass

/** Pins the CRM customer [customerId] to the chat customer [id]; a null [customerId] unpins it. */
@JsonClass(generateAdapter = true)
class UpdateMGCustomerRelationInput(
    val id: String,
    val customerId: String?,
)
