package com.telravia.mobile.data.webservice.mg

import com.chuckerteam.chucker.api.WebSocketWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.graphql_builder.moshi.QueryReflectJsonAdapterFactory
import com.telravia.graphql_builder.reflect.QueryReflect
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Opens the chat gateway's websocket and writes and reads the frames of its GraphQL protocol
 * (graphql-transport-ws): connection_init with the user's token, subscribe with an operation,
 * complete to stop it.
 */
class MGSocketServiceProvider(
    private val webSocketWrapper: WebSocketWrapper,
    moshi: Moshi,
) {
    private val operationAdapter: JsonAdapter<QueryReflect<*>> =
        moshi.newBuilder().add(QueryReflectJsonAdapterFactory).build().adapter(QueryReflect::class.java)

    private val frameAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    /** Opens the websocket at [url] (ws, wss, http or https), the token in its Authorization header. */
    fun open(url: String, token: String?, listener: WebSocketListener): WebSocket {
        val request = Request.Builder()
            .url(url)
            .header("Sec-WebSocket-Protocol", PROTOCOL)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        return webSocketWrapper.newWebSocket(request, listener)
    }

    fun connectionInit(token: String?): String =
        frameAdapter.toJson(mapOf("type" to "connection_init", "payload" to mapOf("token" to token)))

    fun subscribe(id: String, operation: QueryReflect<*>): String =
        "{\"id\":" + valueAdapter.toJson(id) + ",\"type\":\"subscribe\",\"payload\":" + operationAdapter.toJson(operation) + "}"

    fun complete(id: String): String = frameAdapter.toJson(mapOf("id" to id, "type" to "complete"))

    fun pong(): String = frameAdapter.toJson(mapOf("type" to "pong"))

    /** A frame the gateway sent, as its fields; null when it is no JSON object. */
    fun read(frame: String): Map<String, Any?>? = runCatching { frameAdapter.fromJson(frame) }.getOrNull()

    /** A decoded JSON value written back as JSON. */
    fun write(value: Any?): String? = value?.let { valueAdapter.toJson(it) }

    private companion object {
        const val PROTOCOL = "graphql-transport-ws"
    }
}
