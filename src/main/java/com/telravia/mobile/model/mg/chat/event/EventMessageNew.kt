package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.message.Message

/**
 * A message arrived.
 */
data class EventMessageNew(
    val message: Message,
) : ChatEvent
