package com.telravia.mobile.model.mg.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The chats a batch action (assign, close, delete, mark) applies to: the chats picked by id, or
 * every chat the list's filter matches.
 */
sealed class MutateChatsFilter : Parcelable {

    @Parcelize
    data class Ids(val ids: List<String>) : MutateChatsFilter()

    @Parcelize
    data class Filter(val chatsFilter: ChatsFilter) : MutateChatsFilter()
}
