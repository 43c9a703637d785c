package com.telravia.mobile.presentation.main.chats.paging

import com.telravia.mobile.model.mg.chat.message.Message

/**
 * A message placed in its run of messages by one author: the first of the run shows its header,
 * the last its tail; the first unread message gets the "new messages" divider.
 */
data class DialogBlockMessage(
    val content: Message,
    val isHeaderItem: Boolean,
    val isTailItem: Boolean,
    val isFirstUnread: Boolean,
    val isExpandedDeleted: Boolean,
)
