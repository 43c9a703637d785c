package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat

/**
 * A chat was created.
 */
data class EventChatCreated(
    val chat: Chat.Set1,
) : ChatEvent
