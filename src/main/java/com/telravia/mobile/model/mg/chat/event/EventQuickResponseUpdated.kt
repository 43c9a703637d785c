package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.response.QuickResponse

/**
 * A quick response changed.
 */
data class EventQuickResponseUpdated(
    val quickResponse: QuickResponse,
) : ChatEvent
