package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat

/**
 * The unread counters of a chat changed.
 */
data class EventChatUnreadUpdated(
    val chat: Chat.Set5,
) : ChatEvent
