/*
 * Fills the shared communication row from a chat-gateway message. Both the title and the text come
 * from its template, so a message without a template shows a dash as title and hides the text.
 */
package com.telravia.mobile.presentation.main.communications.list.viewbinders

import com.telravia.mobile.presentation.main.communications.list.items.CommItem

/** A chat-gateway template message row: its template's name, recipient and text. */
class MGMessageViewBinder(click: (CommItem.CommMGMessage) -> Unit) : CommItemViewBinder<CommItem.CommMGMessage>(click) {
    /**
     * Rows are matched for list diffing by message id.
     */
    override fun id(item: CommItem.CommMGMessage) = item.message.id
    override fun title(item: CommItem.CommMGMessage) = item.message.template?.title
    override fun sentAt(item: CommItem.CommMGMessage) = item.message.sentAt
    override fun recipient(item: CommItem.CommMGMessage) = item.message.recipient
    override fun text(item: CommItem.CommMGMessage) = item.message.template?.content
}
