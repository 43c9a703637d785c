package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.channel.Channel

/**
 * A channel changed.
 */
data class EventChannelUpdated(
    val channel: Channel,
) : ChatEvent
