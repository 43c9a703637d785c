package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.ChatUser

/**
 * A user went online or offline.
 */
data class EventUserOnlineUpdated(
    val user: ChatUser,
) : ChatEvent
