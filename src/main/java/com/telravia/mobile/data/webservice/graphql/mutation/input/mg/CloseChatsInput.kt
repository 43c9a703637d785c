package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** Closes the open dialogs of the chats [ids]. */
@JsonClass(generateAdapter = true)
class CloseChatsInput(val ids: List<String>)
