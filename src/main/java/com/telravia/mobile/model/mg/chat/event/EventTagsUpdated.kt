package com.telravia.mobile.model.mg.chat.event


/**
 * The account's tags changed.
 */
data class EventTagsUpdated(
    val tagNames: List<String>?,
) : ChatEvent
