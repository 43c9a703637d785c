package com.telravia.mobile.data.repository

import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor
import com.telravia.mobile.model.mg.filter.ChatsFilter

/**
 * The author a chat filter saved before authors were kept stands for: an incoming last message is
 * the customer's, an outgoing one the manager's.
 */
internal fun ChatsFilter.LastMessageType.toLastMessageAuthor(): LastMessageAuthor = when (this) {
    ChatsFilter.LastMessageType.INCOMING -> LastMessageAuthor.CUSTOMER
    ChatsFilter.LastMessageType.OUTGOING -> LastMessageAuthor.MANAGER
}
