package com.telravia.mobile.model.mg.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The messages of the chat [chatId]; with [query], only those whose text contains it.
 */
@Parcelize
data class MessagesFilter(
    val chatId: String,
    val query: String? = null,
) : Parcelable
