package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser

/**
 * A user left a chat.
 */
data class EventUserLeftChat(
    val chat: Chat.Set3,
    val user: ChatUser?,
) : ChatEvent
