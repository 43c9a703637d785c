package com.telravia.mobile.model.push

/**
 * Kind of a chat push notification, as the chat gateway names it.
 */
enum class MGType {
    MG_MESSAGE_NEW,
    MG_DIALOG_ASSIGN,
}
