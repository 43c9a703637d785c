package com.telravia.mobile.presentation.main.chats.items

/**
 * A row of the chat, dialog and task lists. The list adapters pick a row's view binder by the
 * item's class; content is the value the row shows (a chat, a message, a date, a margin type...).
 */
interface ListItem {
    val content: Any?
}
