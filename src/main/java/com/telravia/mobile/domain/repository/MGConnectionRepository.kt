package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.mg.MGConnectionState
import com.telravia.mobile.model.mg.socket.Subscription
import kotlinx.coroutines.flow.StateFlow

/** The websocket connection to the chat gateway and its subscriptions. */
interface MGConnectionRepository {
    val connectionState: StateFlow<MGConnectionState>

    /**
     * force defaults to true; callers must pass false explicitly to opt out.
     */
    suspend fun connect(force: Boolean = true)

    suspend fun disconnect()

    fun addSubscription(subscription: Subscription)

    fun removeSubscription(subscription: Subscription)

    fun addSubscription(subscription: EventSubscription)

    fun removeSubscription(subscription: EventSubscription)

    /** Receives the gateway's plain socket events ([action] with its JSON [payload]). */
    interface EventSubscription {
        fun onEvent(action: String?, payload: String?)
    }
}