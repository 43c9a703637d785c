package com.telravia.mobile.model.mg

import com.telravia.graphql_builder.meta.Queryable

/** A message the chat gateway's socket sends for a subscription. */
sealed class EventDataMessage : Queryable {

    /** A subscription's message as it comes: the subscription [id], the message [type] and its [payload] as read. */
    data class Set3(
        val id: String?,
        val type: String?,
        val payload: Any?,
    ) : EventDataMessage()
}
