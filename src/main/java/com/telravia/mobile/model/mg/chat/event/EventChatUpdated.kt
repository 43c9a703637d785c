package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat

/**
 * A chat changed.
 */
data class EventChatUpdated(
    val chat: Chat.Set1,
) : ChatEvent
