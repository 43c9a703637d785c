package com.telravia.stubs

import com.chuckerteam.chucker.api.ExtendedChuckerCollector
import com.chuckerteam.chucker.api.WebSocketWrapper
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.webservice.mg.MGSocketServiceProvider
import com.telravia.mobile.model.mg.query.ChatEventsSubscriptionQuery
import com.telravia.stubs.mg.MgServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The chat gateway's websocket as the app opens it (MGSocketServiceProvider over WebSocketWrapper):
 * the first-commit chat events subscription gets the message a customer writes.
 */
class MgWebSocketTest {
    private val mg = MgServer().start()

    @After
    fun tearDown() = mg.shutdown()

    @Test
    fun chatEventsSubscriptionReceivesANewMessage() {
        val sockets = MGSocketServiceProvider(WebSocketWrapper(OkHttpClient(), ExtendedChuckerCollector()), Moshi.Builder().build())
        val frames = LinkedBlockingQueue<Map<String, Any?>>()
        val token = mg.tokenFor("1")
        val socket = sockets.open(mg.websocketUrl, token, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(sockets.connectionInit(token))
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                sockets.read(text)?.let(frames::add)
            }
        })
        assertEquals("connection_ack", frames.poll(10, TimeUnit.SECONDS)?.get("type"))
        socket.send(sockets.subscribe("1", ChatEventsSubscriptionQuery()))

        // The subscription is open once the gateway took it; the customer's message then comes as an event.
        var next: Map<String, Any?>? = null
        for (attempt in 1..50) {
            mg.customerWrites("1", "Is my order ready?")
            next = frames.poll(200, TimeUnit.MILLISECONDS)?.takeIf { it["type"] == "next" }
            if (next != null) break
        }
        val event = ((next!!["payload"] as Map<*, *>)["data"] as Map<*, *>)["events"] as Map<*, *>
        assertEquals("EventMessageNew", event["__typename"])
        // The chat list asks only which kind of message came.
        assertEquals("TextMessage", (event["message"] as Map<*, *>)["__typename"])
        socket.close(1000, null)
    }
}
