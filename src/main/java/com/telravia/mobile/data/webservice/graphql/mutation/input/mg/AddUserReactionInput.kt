/*
 * Request naming the message and the reaction to add to it.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddUserReactionInput(
    val messageId: String,
    val reaction: String
)
