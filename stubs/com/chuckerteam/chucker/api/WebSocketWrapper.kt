// Stand-in for the websocket factory the app creates as WebSocketWrapper(client, collector) (no
// Chucker release has it; see README "Stand-ins"). It opens websockets on its OkHttp client and
// reports their opening, frames, closing and failures to the collector before passing each event
// on to the caller's listener.
package com.chuckerteam.chucker.api

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketWrapper(
    val client: OkHttpClient,
    private val collector: ExtendedChuckerCollector,
) {

    fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket {
        val url = request.url.toString()
        val socket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                collector.onWebSocketEvent(ExtendedChuckerCollector.Kind.WEBSOCKET_OPEN, url, null)
                listener.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                collector.onWebSocketEvent(ExtendedChuckerCollector.Kind.WEBSOCKET_RECEIVED, url, text)
                listener.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                collector.onWebSocketEvent(ExtendedChuckerCollector.Kind.WEBSOCKET_RECEIVED, url, bytes.hex())
                listener.onMessage(webSocket, bytes)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                listener.onClosing(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                collector.onWebSocketEvent(ExtendedChuckerCollector.Kind.WEBSOCKET_CLOSED, url, "$code $reason")
                listener.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                collector.onWebSocketEvent(ExtendedChuckerCollector.Kind.WEBSOCKET_FAILED, url, null, t)
                listener.onFailure(webSocket, t, response)
            }
        })
        return RecordingWebSocket(socket, url)
    }

    /** Reports each frame the app sends. */
    private inner class RecordingWebSocket(private val delegate: WebSocket, private val url: String) : WebSocket by delegate {
        override fun send(text: String): Boolean {
            collector.onWebSocketEvent(ExtendedChuckerCollector.Kind.WEBSOCKET_SENT, url, text)
            return delegate.send(text)
        }

        override fun send(bytes: ByteString): Boolean {
            collector.onWebSocketEvent(ExtendedChuckerCollector.Kind.WEBSOCKET_SENT, url, bytes.hex())
            return delegate.send(bytes)
        }
    }
}
