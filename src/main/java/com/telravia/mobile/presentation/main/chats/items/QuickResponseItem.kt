package com.telravia.mobile.presentation.main.chats.items

import com.telravia.mobile.model.mg.chat.response.QuickResponse

/** A quick response row of the chat's option list; a tap loads the response into the input. */
data class QuickResponseItem(override val content: QuickResponse) : ListItem
