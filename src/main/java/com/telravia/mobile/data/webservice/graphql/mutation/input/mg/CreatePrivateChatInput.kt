package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonClass

/** Opens a private chat with user [userId]. */
@JsonClass(generateAdapter = true)
class CreatePrivateChatInput(val userId: String)
