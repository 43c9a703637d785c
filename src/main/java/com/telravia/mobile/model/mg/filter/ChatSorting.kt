package com.telravia.mobile.model.mg.filter

/**
 * Order of the chat list.
 */
enum class ChatSorting {
    BY_LAST_ACTIVITY,
    BY_WAITING_LEVEL,
}
