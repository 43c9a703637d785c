package com.telravia.mobile.model.mg.socket

import com.telravia.graphql_builder.reflect.QueryReflect
import java.util.UUID

/**
 * A GraphQL subscription sent over the chat gateway's websocket: [payload] is the subscription
 * query, [id] the operation id its messages come back under.
 */
interface Subscription {
    val id: String
    val payload: QueryReflect<*>

    /** One data message of this subscription, as the raw JSON of its payload. */
    fun onMessage(message: String)

    fun onStateChanged(subscriptionState: SubscriptionState)

    /** A new operation id, unique on the connection. */
    fun generateId(): String = UUID.randomUUID().toString()
}
