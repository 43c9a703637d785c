package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser

/**
 * A user joined a chat.
 */
data class EventUserJoinedChat(
    val chat: Chat.Set1,
    val user: ChatUser?,
) : ChatEvent
