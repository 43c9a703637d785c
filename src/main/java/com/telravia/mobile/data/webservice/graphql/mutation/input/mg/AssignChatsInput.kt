/*
 * Request fields for assigning chats to the user userID, selected by optional ids and an optional
 * batch filter, with an assignCustomer flag.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.ChatsBatchFilterDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssignChatsInput(
    val assignCustomer: Boolean,
    val chatsFilter: ChatsBatchFilterDto?,
    val ids: List<String>?,
    val userID: String
)
