package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.response.QuickResponseGroup

/**
 * A group of quick responses changed.
 */
data class EventQuickResponseGroupUpdated(
    val group: QuickResponseGroup,
) : ChatEvent
