package com.telravia.mobile.model.mg.chat.filter

/**
 * Who wrote the last message of a chat, as chats are filtered by it.
 */
enum class LastMessageAuthor {
    CUSTOMER,
    MANAGER,
    BOT,
}
