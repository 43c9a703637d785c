package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** Deletes the chats [ids]. */
@JsonClass(generateAdapter = true)
class DeleteChatsInput(val ids: List<String>)
