package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.message.Message

/**
 * A message was edited or its state changed.
 */
data class EventMessageUpdated(
    val message: Message,
) : ChatEvent
