package com.telravia.mobile.model.mg.chat.event


/**
 * Chats were deleted.
 */
data class EventChatsDeleted(
    val chatIds: List<String>,
) : ChatEvent
