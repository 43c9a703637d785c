package com.telravia.mobile.presentation.main.chats.paging

import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.mobile.model.mg.chat.message.Message

/**
 * A message as the dialog's paging source holds it; isExpanded says whether a deleted message is
 * shown expanded.
 */
data class DialogMessage(
    val content: Message,
    val isExpanded: Boolean,
) : PaginationItem {
    override val id: String get() = content.id
}
