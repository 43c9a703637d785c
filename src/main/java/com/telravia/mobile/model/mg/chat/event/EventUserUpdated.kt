package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.ChatUser

/**
 * A user changed.
 */
data class EventUserUpdated(
    val user: ChatUser,
) : ChatEvent
