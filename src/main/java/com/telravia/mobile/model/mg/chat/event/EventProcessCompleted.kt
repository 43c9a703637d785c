package com.telravia.mobile.model.mg.chat.event


/**
 * A long-running operation (such as a bulk assignment) finished.
 */
data class EventProcessCompleted(
    val processId: String?,
) : ChatEvent
