package com.telravia.mobile.model.mg.chat.event


/**
 * Tags of customers changed.
 */
data class EventCustomersTagsUpdated(
    val customerIds: List<String>?,
) : ChatEvent
