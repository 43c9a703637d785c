package com.telravia.mobile.data.webservice.paging.chats

import com.telravia.mobile.model.mg.chat.ChatUser

/** Orders the chat gateway's users for the pickers: the signed-in user first, then by name. */
object ChatUsersComparator : Comparator<ChatUser> {
    override fun compare(a: ChatUser, b: ChatUser): Int =
        compareValuesBy(a, b, { !it.isMe }, { it.name.lowercase() })
}
