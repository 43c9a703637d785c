package com.telravia.mobile.model.mg.chat.message

/**
 * The event a system message reports.
 */
enum class MessageSystemAction {
    DIALOG_OPENED,
    DIALOG_CLOSED,
    DIALOG_ASSIGN,
    USER_JOINED,
    USER_LEFT,
}
