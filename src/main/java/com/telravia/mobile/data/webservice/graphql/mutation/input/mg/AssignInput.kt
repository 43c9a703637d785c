/*
 * Request fields for assigning one dialog to a user, with an assignCustomer flag.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssignInput(
    val assignCustomer: Boolean,
    val dialogId: String,
    val userId: String
)
