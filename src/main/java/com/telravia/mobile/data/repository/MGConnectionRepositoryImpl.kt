/*
 * Keeps one websocket to the chat gateway and the subscriptions that run over it. connect opens
 * the socket under the instance lock and sets the state to CONNECTING. The Listener sends the init
 * frame on open, switches to CONNECTED on the gateway's acknowledgement and then sends a subscribe
 * frame for each registered subscription, so subscriptions added earlier are sent at that point
 * and later ones are sent at once. Incoming frames are routed by type to the subscription with the
 * matching id. When the current socket closes or fails, the state goes back to DISCONNECTED and
 * every subscription is marked ERROR, but the subscriptions stay registered for the next
 * connection.
 */
package com.telravia.mobile.data.repository

import com.squareup.moshi.Moshi
import com.telravia.mobile.data.webservice.mg.MGSocketServiceProvider
import com.telravia.mobile.domain.platform.NetworkStateProvider
import com.telravia.mobile.domain.repository.MGConnectionRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.mg.MGConnectionState
import com.telravia.mobile.model.mg.socket.Subscription
import com.telravia.mobile.model.mg.socket.SubscriptionState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The websocket to the chat gateway: opened at the websocket address of the account's chat
 * settings, it runs every added subscription once the gateway acknowledged the connection, and
 * hands each subscription the payloads sent under its id. Frames that carry an action instead go
 * to the event subscriptions.
 */
class MGConnectionRepositoryImpl(
    private val networkStateProvider: NetworkStateProvider,
    private val mgSocketServiceProvider: MGSocketServiceProvider,
    private val settingsRepository: SettingsRepository,
    @Suppress("unused") private val moshi: Moshi,
) : MGConnectionRepository {

    /**
     * Starts DISCONNECTED. connect sets it to CONNECTING, the connection_ack frame sets it to
     * CONNECTED, and disconnect or a drop of the current socket sets it back to DISCONNECTED.
     */
    private val _connectionState = MutableStateFlow(MGConnectionState.DISCONNECTED)
    override val connectionState: StateFlow<MGConnectionState> = _connectionState

    /**
     * Copy-on-write lists let the listener's thread iterate over a snapshot while callers add or
     * remove entries. Subscriptions are not removed when the socket drops, so the next
     * acknowledgement subscribes them again.
     */
    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private val eventSubscriptions = CopyOnWriteArrayList<MGConnectionRepository.EventSubscription>()

    /**
     * Written under the instance lock but read without it in addSubscription and
     * removeSubscription. dropped compares it by identity, so a late callback from a replaced
     * socket finds another socket here and changes nothing.
     */
    @Volatile
    private var webSocket: WebSocket? = null

    /**
     * Returns without touching the state when there is no network, no chat settings, chat not
     * enabled (a null enabled counts as off) or no websocket URL.
     */
    override suspend fun connect(force: Boolean) {
        synchronized(this) {
            // Without force an open or opening socket is kept.
            if (!force && _connectionState.value != MGConnectionState.DISCONNECTED) return
            if (!networkStateProvider.connectionState.value) return
            val mgSettings = settingsRepository.settings?.mgSettings ?: return
            if (mgSettings.enabled != true) return
            val url = mgSettings.websocketUrl ?: return
            // With force, the previous socket is closed first. Its own onClosed then sees a
            // different socket stored here and leaves the state alone.
            webSocket?.close(NORMAL_CLOSURE, null)
            _connectionState.value = MGConnectionState.CONNECTING
            // The same token goes to open and to the Listener, which sends it in the init frame.
            // The state stays CONNECTING until the gateway answers connection_ack.
            webSocket = mgSocketServiceProvider.open(url, mgSettings.token, Listener(mgSettings.token))
        }
    }

    /**
     * The field is nulled under the lock before the close callback can take it. dropped then finds
     * no matching socket, so a deliberate disconnect does not mark subscriptions ERROR, and they
     * stay registered.
     */
    override suspend fun disconnect() {
        synchronized(this) {
            webSocket?.close(NORMAL_CLOSURE, null)
            webSocket = null
            _connectionState.value = MGConnectionState.DISCONNECTED
        }
    }

    /**
     * The subscription is marked SUBSCRIBING at once. The subscribe frame is sent now only when
     * already connected; otherwise the connection_ack handler sends it. Adding the same
     * subscription twice lists it twice.
     */
    override fun addSubscription(subscription: Subscription) {
        subscriptions += subscription
        subscription.onStateChanged(SubscriptionState.SUBSCRIBING)
        if (_connectionState.value == MGConnectionState.CONNECTED) {
            webSocket?.send(mgSocketServiceProvider.subscribe(subscription.id, subscription.payload))
        }
    }

    /**
     * A complete frame goes out only if the subscription was actually listed and the socket is
     * connected. Removing it while disconnected just forgets it locally.
     */
    override fun removeSubscription(subscription: Subscription) {
        if (subscriptions.remove(subscription) && _connectionState.value == MGConnectionState.CONNECTED) {
            webSocket?.send(mgSocketServiceProvider.complete(subscription.id))
        }
    }

    /**
     * Event subscriptions send nothing to the gateway; they only receive action frames.
     */
    override fun addSubscription(subscription: MGConnectionRepository.EventSubscription) {
        eventSubscriptions += subscription
    }

    override fun removeSubscription(subscription: MGConnectionRepository.EventSubscription) {
        eventSubscriptions -= subscription
    }

    private inner class Listener(private val token: String?) : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(mgSocketServiceProvider.connectionInit(token))
        }

        /**
         * Frames that read cannot parse are ignored. An id that is missing or not a string matches
         * no subscription.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = mgSocketServiceProvider.read(text) ?: return
            val id = frame["id"] as? String
            when (frame["type"]) {
                "connection_ack" -> {
                    _connectionState.value = MGConnectionState.CONNECTED
                    // Resends every registered subscription, including those that were already
                    // subscribed before a drop.
                    subscriptions.forEach { webSocket.send(mgSocketServiceProvider.subscribe(it.id, it.payload)) }
                }
                "ping" -> webSocket.send(mgSocketServiceProvider.pong())
                "next", "data" -> subscriptions.firstOrNull { it.id == id }?.let { subscription ->
                    subscription.onStateChanged(SubscriptionState.ACTIVE)
                    // Every next or data frame marks the subscription ACTIVE again. When write
                    // gives null for the payload, the state still changes but onMessage is
                    // skipped.
                    mgSocketServiceProvider.write(frame["payload"])?.let(subscription::onMessage)
                }
                "error" -> subscriptions.firstOrNull { it.id == id }?.onStateChanged(SubscriptionState.ERROR)
                "complete" -> subscriptions.firstOrNull { it.id == id }?.onStateChanged(SubscriptionState.COMPLETED)
                else -> {
                    // Frames of any other type without a string action are dropped. The payload,
                    // which may be null, goes to every event subscription.
                    val action = frame["action"] as? String ?: return
                    val payload = mgSocketServiceProvider.write(frame["payload"])
                    eventSubscriptions.forEach { it.onEvent(action, payload) }
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

        /**
         * A failure is handled the same way as a clean close.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = dropped(webSocket)

        /**
         * The identity check runs under the lock so that only the socket currently stored can
         * reset the state. The ERROR notifications happen after the lock is released.
         */
        private fun dropped(socket: WebSocket) {
            synchronized(this@MGConnectionRepositoryImpl) {
                if (webSocket !== socket) return
                webSocket = null
                _connectionState.value = MGConnectionState.DISCONNECTED
            }
            subscriptions.forEach { it.onStateChanged(SubscriptionState.ERROR) }
        }
    }

    private companion object {
        /**
         * 1000 is the normal-closure code defined for websockets.
         */
        const val NORMAL_CLOSURE = 1000
    }
}
