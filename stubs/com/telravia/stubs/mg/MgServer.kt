// Stand-in for the chat gateway (MG) (see README "Stand-ins"). It serves https on localhost (a
// free port chosen at start; certificate from StandInTls):
//   POST /graphql   GraphQL (mg-schema.graphqls and mg-types.graphqls) with "Authorization: Bearer <token>"
//   GET  /graphql   the websocket the app opens for subscriptions (the graphql-transport-ws
//                   protocol, and the older subscriptions-transport-ws one), token in the upgrade
//                   request's Authorization header or in connection_init's payload
// Chats, dialogs and messages are kept in memory, seeded from mg-seed.json; the mutations change
// them and publish the events that open subscriptions receive. Tokens are handed out per CRM user
// by tokenFor, which the CRM stand-in's settings report. An order card sent into a chat takes its
// lines, delivery and payments from the CRM stand-in's order (crm, joined by StandIns).
package com.telravia.stubs.mg

import com.telravia.stubs.graphql.EntityStore
import com.telravia.stubs.graphql.EventStream
import com.telravia.stubs.graphql.Json
import com.telravia.stubs.graphql.StoreGraphQL
import com.telravia.stubs.tls.StandInRouting
import com.telravia.stubs.tls.StandInTls
import graphql.ExecutionResult
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.net.InetAddress
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class MgServer(seedJson: String = resource("mg-seed.json")) {
    val store = EntityStore(seedJson)
    val events = EventStream()
    private val chatUpdates = EventStream()
    private var server = MockWebServer()
    private val random = SecureRandom()
    private val tokens = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap.newKeySet<SocketSession>()

    val graphql = StoreGraphQL(resource("mg-schema.graphqls") + "\n" + resource("mg-types.graphqls"), store, fetchers())

    val host: String get() = "${server.hostName}:${server.port}"

    /** The GraphQL address the app is given: [NAME], routed here by StandInRouting. */
    val endpointUrl: String get() = "https://$NAME/graphql"

    val websocketUrl: String get() = "wss://$NAME/graphql"

    fun start(): MgServer {
        StandInTls.installTrustStore()
        server.useHttps(StandInTls.serverSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                handle(request)
            } catch (e: Exception) {
                json(500, mapOf("errors" to listOf(mapOf("message" to e.toString()))))
            }
        }
        server.start(InetAddress.getByName("localhost"), 0)
        StandInRouting.install()
        StandInRouting.register(NAME, server.port)
        return this
    }

    fun shutdown() {
        server.shutdown()
    }

    /** Comes back under its name after [shutdown], with its chats and tokens, as a device back online finds it. */
    fun restart(): MgServer {
        server = MockWebServer()
        return start()
    }

    /** The token of the chat user linked to a CRM user; null when the CRM user has no chat user. */
    fun tokenFor(crmUserId: String): String? {
        val user = store.findBy("users", "crmUserId", crmUserId) ?: return null
        val existing = tokens.entries.firstOrNull { it.value == user["id"] }?.key
        return existing ?: ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
            .also { tokens[it] = user["id"] as String }
    }

    /** The CRM stand-in's store (StandIns joins them): an order card is filled from the CRM's order. */
    var crm: EntityStore? = null

    /** An order card's lines, delivery and payments, as the gateway takes them from the CRM's order of that id. */
    private fun orderCard(orderId: Any?): Map<String, Any?> {
        val crm = crm ?: return emptyMap()
        val order = crm.find("orders", orderId) ?: return emptyMap()
        fun cost(money: Any?) = (money as? Map<*, *>)?.let { mapOf("value" to it["amount"], "currency" to it["currency"]) }
        fun list(key: String) = (order[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
        return mapOf(
            "items" to list("orderProducts").map { line ->
                val offer = crm.find("offers", line["offerId"])
                mapOf("name" to offer?.get("name"), "price" to cost(line["initialPrice"]),
                    "quantity" to mapOf("value" to line["quantity"], "unit" to (offer?.get("unit") as? Map<*, *>)?.get("sym")))
            },
            "delivery" to mapOf("name" to (order["deliveryType"] as? Map<*, *>)?.get("name"), "price" to cost(order["deliveryCost"]),
                "address" to (order["deliveryAddress"] as? Map<*, *>)?.get("text")),
            "payments" to list("payments").map { payment ->
                val status = crm.find("paymentStatuses", payment["statusId"])
                mapOf("name" to crm.find("paymentTypes", payment["typeId"])?.get("name"), "amount" to cost(payment["amount"]),
                    "status" to mapOf("name" to status?.get("name"), "payed" to status?.get("paymentComplete")))
            },
        )
    }

    /** What the CRM stand-in's settings report about the gateway for a CRM user. */
    fun settingsFor(crmUserId: String): Map<String, Any?> = mapOf(
        "enabled" to true,
        "endpointUrl" to endpointUrl,
        "websocketUrl" to websocketUrl,
        "token" to tokenFor(crmUserId),
    )

    /** Test control: the queries of the subscriptions running now, on every socket. */
    fun subscriptions(): List<String> = sessions.flatMap { session -> session.running.values.map { it.query } }

    /** Test control: the chat's customer writes a message, as from the messenger's side. */
    fun customerWrites(chatId: String, content: String): Map<String, Any?> {
        val chat = store.find("chats", chatId) ?: throw IllegalArgumentException("No chat $chatId")
        return addMessage(chat, "TextMessage", "TEXT", mapOf("authorType" to "Customer", "authorId" to chat["customerId"], "isRead" to false, "content" to content))
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath
        // A chat file's contents at the address its message gives (the files collection keeps each file's text and type).
        if (request.method == "GET" && path?.startsWith("/files/") == true) {
            val file = store.find("files", path.removePrefix("/files/")) ?: return json(404, mapOf("errors" to listOf(mapOf("message" to "No file $path"))))
            return MockResponse().setHeader("Content-Type", file["type"] ?: "application/octet-stream").setBody(file["content"].toString())
        }
        // A chat attachment the app uploads before sending its message (MgFiles.kt).
        if (request.method == "POST" && path == "/files/upload") {
            userOf(request.getHeader("Authorization")) ?: return json(401, mapOf("errors" to listOf(mapOf("message" to "Invalid token"))))
            return json(200, receiveUpload(request) ?: return json(400, mapOf("errors" to listOf(mapOf("message" to "A multipart file part is expected")))))
        }
        if (path != "/graphql") return json(404, mapOf("errors" to listOf(mapOf("message" to "No route ${request.method} $path"))))
        if (request.method == "GET" && request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(SocketSession(userOf(request.getHeader("Authorization"))).also { sessions += it })
        }
        if (request.method != "POST") return json(405, mapOf("errors" to listOf(mapOf("message" to "POST a GraphQL request"))))
        val userId = userOf(request.getHeader("Authorization"))
            ?: return json(401, mapOf("errors" to listOf(mapOf("message" to "Invalid token", "extensions" to mapOf("code" to "UNAUTHENTICATED")))))
        @Suppress("UNCHECKED_CAST")
        val body = try {
            Json.parse(request.body.readUtf8()) as? Map<String, Any?>
        } catch (e: Exception) {
            null
        }
        val query = body?.get("query") as? String
            ?: return json(400, mapOf("errors" to listOf(mapOf("message" to "A JSON body with a query is expected"))))
        @Suppress("UNCHECKED_CAST")
        val result = graphql.execute(query, body["operationName"] as? String, body["variables"] as? Map<String, Any?>, mapOf(StoreGraphQL.USER_ID to userId))
        if (System.getProperty("standins.trace") != null) println("MG <- ${body["operationName"]} ${body["variables"]} ${result["errors"] ?: ""}")
        return json(200, result)
    }

    private fun userOf(authorization: String?): String? =
        authorization?.removePrefix("Bearer ")?.removePrefix("bearer ")?.trim()?.let { tokens[it] }

    /** One websocket: its subscriptions by id, in either protocol. */
    private inner class SocketSession(private var userId: String?) : WebSocketListener() {
        val running = ConcurrentHashMap<String, Running>()
        private var legacy = false

        override fun onOpen(webSocket: WebSocket, response: Response) = Unit

        @Suppress("UNCHECKED_CAST")
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = try {
                Json.parse(text) as? Map<String, Any?>
            } catch (e: Exception) {
                null
            } ?: return webSocket.close(4400, "Invalid message").let { }
            val id = message["id"] as? String
            val payload = message["payload"] as? Map<String, Any?>
            when (message["type"]) {
                "connection_init" -> {
                    // A repeated connection_init is handled like the first: the token is read
                    // again and a second connection_ack is sent. The graphql-transport-ws protocol
                    // instead closes the socket with 4429 "Too many initialisation requests".
                    val token = (payload?.get("token") ?: payload?.get("authorization") ?: payload?.get("Authorization")) as? String
                    if (token != null) userId = userOf(token) ?: userOf("Bearer $token")
                    if (userId == null) {
                        webSocket.close(4403, "Forbidden")
                    } else {
                        webSocket.send(Json.write(mapOf("type" to "connection_ack")))
                    }
                }
                "ping" -> webSocket.send(Json.write(mapOf("type" to "pong")))
                "pong" -> Unit
                "subscribe", "start" -> {
                    legacy = message["type"] == "start"
                    // A subscribe is accepted whenever a user is known, and that user may come
                    // from the upgrade request's Authorization header alone, with no
                    // connection_init at all. The graphql-transport-ws protocol instead requires
                    // the connection to be acknowledged first and otherwise closes the socket with
                    // 4401 Unauthorized.
                    if (id == null || payload == null || userId == null) return webSocket.close(4401, "Unauthorized").let { }
                    start(webSocket, id, payload)
                }
                "complete", "stop" -> id?.let { running.remove(it)?.cancel() }
                "connection_terminate" -> webSocket.close(1000, "Bye")
                else -> webSocket.close(4400, "Unknown message type ${message["type"]}")
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun start(webSocket: WebSocket, id: String, payload: Map<String, Any?>) {
            // A missing query goes out as a next (or, for legacy, data) message carrying errors,
            // followed by complete. graphql-transport-ws reports such failures with one error
            // message holding the list of errors and sends no complete after it.
            val query = payload["query"] as? String ?: return send(webSocket, id, mapOf("errors" to listOf(mapOf("message" to "No query"))), done = true)
            val result = graphql.subscribe(query, payload["operationName"] as? String, payload["variables"] as? Map<String, Any?>, mapOf(StoreGraphQL.USER_ID to userId))
            if (result !is Publisher<*>) {
                send(webSocket, id, result as Map<String, Any?>, done = true)
                return
            }
            (result as Publisher<ExecutionResult>).subscribe(object : Subscriber<ExecutionResult> {
                override fun onSubscribe(s: Subscription) {
                    // A reused id overwrites its entry in running, and the earlier subscription
                    // keeps streaming on the socket, now out of reach of complete or stop.
                    // graphql-transport-ws instead closes the socket with 4409 "Subscriber for
                    // <id> already exists".
                    running[id] = Running(query, s)
                    s.request(Long.MAX_VALUE)
                }

                override fun onNext(t: ExecutionResult) = send(webSocket, id, t.toSpecification(), done = false)

                // A failed stream likewise goes out as errors in a next or data message followed
                // by complete, rather than the single error message of graphql-transport-ws.
                override fun onError(t: Throwable) = send(webSocket, id, mapOf("errors" to listOf(mapOf("message" to t.toString()))), done = true)

                override fun onComplete() = webSocket.send(Json.write(mapOf("id" to id, "type" to "complete"))).let { }
            })
        }

        private fun send(webSocket: WebSocket, id: String, result: Map<String, Any?>, done: Boolean) {
            webSocket.send(Json.write(mapOf("id" to id, "type" to if (legacy) "data" else "next", "payload" to result)))
            if (done) webSocket.send(Json.write(mapOf("id" to id, "type" to "complete")))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            running.values.forEach { it.cancel() }
            running.clear()
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            running.values.forEach { it.cancel() }
            running.clear()
        }
    }

    /** A subscription running on a socket, with its query. */
    private class Running(val query: String, subscription: Subscription) : Subscription by subscription

    private fun now(): String = OffsetDateTime.now().withNano(0).toString()

    private fun me(env: DataFetchingEnvironment): String = env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID) as String

    @Suppress("UNCHECKED_CAST")
    private fun input(env: DataFetchingEnvironment): Map<String, Any?> = env.getArgument<Map<String, Any?>>("input") ?: emptyMap()

    private fun activeChats(): List<MutableMap<String, Any?>> = store.list("chats").filter { it["deleted"] != true }

    private fun messagesOf(chatId: Any?): List<MutableMap<String, Any?>> =
        store.list("messages").filter { it["chatId"] == chatId }.sortedBy { it["time"] as String }

    private fun notReadCount(chatId: Any?): Int = messagesOf(chatId).count { it["isRead"] == false && it["authorType"] == "Customer" }

    private fun lastDialogOf(chatId: Any?): MutableMap<String, Any?>? =
        store.list("dialogs").filter { it["chatId"] == chatId }.maxByOrNull { it["createdAt"] as String }

    private fun chatChanged(chat: Map<String, Any?>, typename: String = "EventChatUpdated") {
        events.publish(mapOf("__typename" to typename, "chat" to chat))
        chatUpdates.publish(chat)
    }

    /** Adds a message to a chat, moves the chat's last activity and tells the subscribers. */
    private fun addMessage(chat: MutableMap<String, Any?>, typename: String, type: String, fields: Map<String, Any?>): Map<String, Any?> {
        val message = store.create("messages", mapOf(
            "__typename" to typename, "type" to type, "chatId" to chat["id"], "time" to now(),
            "isPrivate" to false, "isRead" to true, "reactions" to emptyList<Any>(),
            "status" to if (fields["authorType"] == "Customer") "RECEIVED" else "SENT",
        ) + fields)
        store.update("chats", chat["id"], mapOf("lastActivity" to message["time"], "isClosed" to false))
        events.publish(mapOf("__typename" to "EventMessageNew", "message" to message))
        chatUpdates.publish(chat)
        return message
    }

    private fun chatOrError(env: DataFetchingEnvironment, id: Any?): MutableMap<String, Any?>? =
        store.find("chats", id)?.takeIf { it["deleted"] != true }

    private fun ownMessage(env: DataFetchingEnvironment, id: Any?): Any {
        val message = store.find("messages", id) ?: return StoreGraphQL.error<Any>(env, "Not found: messages $id", "NOT_FOUND")
        if (message["authorType"] != "User" || message["authorId"] != me(env)) {
            return StoreGraphQL.error<Any>(env, "Only the author may change message $id", "ACCESS_RESTRICTED")
        }
        if (message["deletedAt"] != null) return StoreGraphQL.error<Any>(env, "Message $id is deleted", "MESSAGE_DELETED")
        return message
    }

    private fun authorOf(type: Any?, id: Any?): Map<String, Any?>? {
        val collection = when (type) {
            "User" -> "users"
            "Bot" -> "bots"
            "Customer" -> "customers"
            "Channel" -> "channels"
            else -> return null
        }
        return store.find(collection, id)?.let { it + ("__typename" to type) }
    }

    private fun reactions(env: DataFetchingEnvironment, add: Boolean): Any {
        val input = input(env)
        val message = store.find("messages", input["messageId"]) ?: return StoreGraphQL.error<Any>(env, "Not found: messages ${input["messageId"]}", "NOT_FOUND")
        @Suppress("UNCHECKED_CAST")
        val current = (message["reactions"] as? List<Map<String, Any?>>).orEmpty()
        val mine = current.firstOrNull { it["userId"] == me(env) && it["reaction"] == input["reaction"] }
        val updated = when {
            add && mine == null -> current + mapOf("createdAt" to now(), "reaction" to input["reaction"], "userId" to me(env))
            add -> current
            mine == null -> return StoreGraphQL.error<Any>(env, "No reaction ${input["reaction"]} of yours on message ${input["messageId"]}", "NOT_FOUND")
            else -> current - mine
        }
        store.update("messages", message["id"], mapOf("reactions" to updated))
        events.publish(mapOf("__typename" to "EventMessageUpdated", "message" to message))
        return updated
    }

    private fun closeDialog(dialog: MutableMap<String, Any?>) {
        store.update("dialogs", dialog["id"], mapOf("isActive" to false, "closedAt" to now()))
        events.publish(mapOf("__typename" to "EventDialogClosed", "dialog" to dialog))
    }

    private fun assign(dialogChatId: Any?, userId: Any?): MutableMap<String, Any?> {
        val open = lastDialogOf(dialogChatId)?.takeIf { it["isActive"] == true }
            ?: store.create("dialogs", mapOf("chatId" to dialogChatId, "isActive" to true, "createdAt" to now()))
        store.update("dialogs", open["id"], mapOf("responsibleId" to userId, "assignedAt" to now()))
        events.publish(mapOf("__typename" to "EventDialogAssign", "dialog" to open))
        return open
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetchers(): Map<String, DataFetcher<*>> = mapOf(
        "chats" to DataFetcher { env ->
            val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
            val chats = activeChats().filter { chat ->
                (filter["ids"] as? List<*>)?.contains(chat["id"]) ?: true &&
                    (filter["search"] as? String)?.let { (chat["name"] as String).contains(it, ignoreCase = true) } ?: true &&
                    filter["channelId"]?.let { it == chat["channelId"] } ?: true &&
                    filter["customerId"]?.let { it == chat["customerId"] } ?: true &&
                    filter["isClosed"]?.let { it == chat["isClosed"] } ?: true &&
                    filter["unread"]?.let { it == (notReadCount(chat["id"]) > 0 || chat["markedUnread"] == true) } ?: true &&
                    filter["responsibleId"]?.let { it == lastDialogOf(chat["id"])?.get("responsibleId") } ?: true &&
                    (filter["channelIds"] as? List<*>)?.let { ids -> chat["channelId"]?.toString() in ids.map { it.toString() } } ?: true &&
                    (filter["customerIds"] as? List<*>)?.let { ids -> chat["customerId"]?.toString() in ids.map { it.toString() } } ?: true &&
                    (filter["responsibleIds"] as? List<*>)?.let { ids -> lastDialogOf(chat["id"])?.get("responsibleId")?.toString() in ids.map { it.toString() } } ?: true
            }.sortedByDescending { it["lastActivity"] as String }
            graphql.connection(env, chats)
        },
        "messages" to DataFetcher { env ->
            val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
            val messages = store.list("messages").filter { message ->
                filter["chatId"]?.let { it == message["chatId"] } ?: true &&
                    filter["dialogId"]?.let { it == message["dialogId"] } ?: true &&
                    filter["type"]?.let { it == message["type"] } ?: true &&
                    (filter["search"] as? String)?.let { (message["content"] as? String)?.contains(it, ignoreCase = true) == true } ?: true
            }.sortedByDescending { it["time"] as String }
            graphql.connection(env, messages)
        },
        "lastDialog" to DataFetcher { env -> lastDialogOf(env.getSource<Map<String, Any?>>()!!["id"]) },
        "lastMessage" to DataFetcher { env -> messagesOf(env.getSource<Map<String, Any?>>()!!["id"]).lastOrNull() },
        "notReadMessages" to DataFetcher { env -> notReadCount(env.getSource<Map<String, Any?>>()!!["id"]) },
        "unread" to DataFetcher { env ->
            val chat = env.getSource<Map<String, Any?>>()!!
            notReadCount(chat["id"]) > 0 || chat["markedUnread"] == true
        },
        // What the reader may do with a message: with their own, edit it (a text), delete and quote it; with another's, quote it.
        "actions" to DataFetcher { env ->
            val message = env.getSource<Map<String, Any?>>()!!
            when {
                message["deletedAt"] != null -> emptyList()
                message["authorType"] == "User" && message["authorId"] == me(env) ->
                    listOfNotNull("EDIT".takeIf { message["__typename"] == "TextMessage" }, "DELETE", "QUOTE")
                else -> listOf("QUOTE")
            }
        },
        "isMe" to DataFetcher { env -> env.getSource<Map<String, Any?>>()!!["id"]?.toString() == me(env) },
        "author" to DataFetcher { env -> env.getSource<Map<String, Any?>>()!!.let { authorOf(it["authorType"], it["authorId"]) } },
        "deletedBy" to DataFetcher { env -> env.getSource<Map<String, Any?>>()!!.let { authorOf(it["deletedByType"], it["deletedById"]) } },
        "sendBasicMessage" to DataFetcher { env ->
            val input = input(env)
            val chat = chatOrError(env, input["chatId"]) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: chats ${input["chatId"]}", "NOT_FOUND")
            val content = input["content"] as String
            if (content.isBlank()) return@DataFetcher StoreGraphQL.error<Any>(env, "A message needs content", "VALIDATION")
            val command = content.startsWith("/")
            addMessage(chat, if (command) "CommandMessage" else "TextMessage", if (command) "COMMAND" else "TEXT", mapOf(
                "authorType" to "User", "authorId" to me(env), "content" to content,
                "quoteId" to input["quoteMessageId"], "isPrivate" to (input["isPrivate"] ?: false),
            ))
        },
        "sendMediaMessage" to DataFetcher { env ->
            val input = input(env)
            val chat = chatOrError(env, input["chatId"]) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: chats ${input["chatId"]}", "NOT_FOUND")
            val fileIds = input["fileIds"] as? List<*> ?: emptyList<Any>()
            if (fileIds.isEmpty()) return@DataFetcher StoreGraphQL.error<Any>(env, "A media message needs files", "VALIDATION")
            val (typename, items) = mediaItems(input["type"].toString(), fileIds)
                ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: files $fileIds", "NOT_FOUND")
            addMessage(chat, typename, input["type"].toString(), mapOf("authorType" to "User", "authorId" to me(env), "note" to input["note"], "items" to items))
        },
        "sendOrderMessage" to DataFetcher { env ->
            val input = input(env)
            val chat = chatOrError(env, input["chatId"]) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: chats ${input["chatId"]}", "NOT_FOUND")
            addMessage(chat, "OrderMessage", "ORDER", mapOf(
                "authorType" to "User", "authorId" to me(env), "externalId" to input["externalId"], "number" to input["number"],
                "cost" to input["cost"], "date" to now(),
            ) + orderCard(input["externalId"]))
        },
        "sendProductMessage" to DataFetcher { env ->
            val input = input(env)
            val chat = chatOrError(env, input["chatId"]) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: chats ${input["chatId"]}", "NOT_FOUND")
            addMessage(chat, "ProductMessage", "PRODUCT", mapOf("authorType" to "User", "authorId" to me(env)) + input.filterKeys { it != "chatId" })
        },
        "editMessage" to DataFetcher { env ->
            val input = input(env)
            val checked = ownMessage(env, input["id"])
            val message = checked as? MutableMap<String, Any?> ?: return@DataFetcher checked
            if (message["__typename"] != "TextMessage") return@DataFetcher StoreGraphQL.error<Any>(env, "Only text messages can be edited", "VALIDATION")
            store.update("messages", message["id"], mapOf("content" to input["content"], "editedAt" to now()))
            events.publish(mapOf("__typename" to "EventMessageUpdated", "message" to message))
            message
        },
        "deleteMessage" to DataFetcher { env ->
            val id = env.getArgument<Any?>("id")
            val checked = ownMessage(env, id)
            val message = checked as? MutableMap<String, Any?> ?: return@DataFetcher checked
            store.update("messages", message["id"], mapOf("deletedAt" to now(), "deletedByType" to "User", "deletedById" to me(env)))
            events.publish(mapOf("__typename" to "EventMessageDeleted", "message" to message))
            message
        },
        "markRead" to DataFetcher { env ->
            val id = env.getArgument<Any?>("id")
            val message = store.find("messages", id) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: messages $id", "NOT_FOUND")
            messagesOf(message["chatId"]).filter { (it["time"] as String) <= (message["time"] as String) }
                .forEach { store.update("messages", it["id"], mapOf("isRead" to true)) }
            store.find("chats", message["chatId"])?.let { chatChanged(it, "EventChatUnreadUpdated") }
            true
        },
        "markChat" to DataFetcher { env ->
            val input = input(env)
            val chat = chatOrError(env, input["chatId"]) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: chats ${input["chatId"]}", "NOT_FOUND")
            markChat(chat, input["unread"] == true)
            mapOf("chat" to chat)
        },
        "markChats" to DataFetcher { env ->
            val input = input(env)
            (input["ids"] as List<*>).mapNotNull { chatOrError(env, it) }.forEach { markChat(it, input["unread"] == true) }
            mapOf("success" to true)
        },
        "assignChats" to DataFetcher { env ->
            val input = input(env)
            if (store.find("users", input["userID"]) == null) return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: users ${input["userID"]}", "NOT_FOUND")
            val ids = input["ids"] as? List<*>
            val batch = input["chatsFilter"] as? Map<String, Any?>
            activeChats().filter { chat ->
                ids?.contains(chat["id"]) ?: batch?.all { (k, v) -> v == null || chat[k] == v } ?: false
            }.forEach { assign(it["id"], input["userID"]) }
            mapOf("success" to true)
        },
        "assignDialog" to DataFetcher { env ->
            val input = input(env)
            val dialog = store.find("dialogs", input["dialogId"]) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: dialogs ${input["dialogId"]}", "NOT_FOUND")
            if (store.find("users", input["userId"]) == null) return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: users ${input["userId"]}", "NOT_FOUND")
            if (dialog["isActive"] != true) return@DataFetcher StoreGraphQL.error<Any>(env, "Dialog ${dialog["id"]} is closed", "DIALOG_CLOSED")
            mapOf("assignedAt" to assign(dialog["chatId"], input["userId"])["assignedAt"])
        },
        "closeChats" to DataFetcher { env ->
            (input(env)["ids"] as List<*>).mapNotNull { chatOrError(env, it) }.forEach { chat ->
                lastDialogOf(chat["id"])?.takeIf { it["isActive"] == true }?.let(::closeDialog)
                store.update("chats", chat["id"], mapOf("isClosed" to true))
                chatChanged(chat)
            }
            mapOf("success" to true)
        },
        "closeDialog" to DataFetcher { env ->
            val id = env.getArgument<Any?>("id")
            val dialog = store.find("dialogs", id) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: dialogs $id", "NOT_FOUND")
            if (dialog["isActive"] != true) return@DataFetcher StoreGraphQL.error<Any>(env, "Dialog $id is closed", "DIALOG_CLOSED")
            closeDialog(dialog)
            dialog
        },
        "deleteChats" to DataFetcher { env ->
            val deleted = (input(env)["ids"] as List<*>).mapNotNull { chatOrError(env, it) }
            deleted.forEach { store.update("chats", it["id"], mapOf("deleted" to true)) }
            events.publish(mapOf("__typename" to "EventChatsDeleted", "chatIds" to deleted.map { it["id"] }))
            mapOf("chats" to deleted)
        },
        "createPrivateChat" to DataFetcher { env ->
            val userId = input(env)["userId"]
            val user = store.find("users", userId) ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: users $userId", "NOT_FOUND")
            val members = setOf(me(env), userId)
            val existing = activeChats().firstOrNull { chat ->
                chat["customerId"] == null && (chat["members"] as? List<Map<String, Any?>>)?.map { it["userId"] }?.toSet() == members
            }
            val chat = existing ?: store.create("chats", mapOf(
                "name" to listOfNotNull(user["firstName"], user["lastName"]).joinToString(" "),
                "authorId" to me(env), "lastActivity" to now(), "reactionUnread" to false, "replyMode" to "NONE",
                "waitingLevel" to "NONE", "isClosed" to false,
                "members" to listOf(mapOf("userId" to me(env), "isAuthor" to true), mapOf("userId" to userId, "isAuthor" to false)),
            )).also {
                // A private chat is one open dialog between its members, its author responsible.
                store.create("dialogs", mapOf("chatId" to it["id"], "responsibleId" to me(env), "isActive" to true, "createdAt" to now(), "assignedAt" to now()))
                chatChanged(it, "EventChatCreated")
            }
            mapOf("chat" to chat)
        },
        "blockCustomer" to DataFetcher { env -> setBlocked(env, true) },
        "unblockCustomer" to DataFetcher { env -> setBlocked(env, false) },
        "addUserReaction" to DataFetcher { env -> reactions(env, add = true) },
        "deleteUserReaction" to DataFetcher { env -> reactions(env, add = false) },
        "events" to DataFetcher { events.publisher() },
        "chatUpdates" to DataFetcher { chatUpdates.publisher() },
    )

    /** Blocks or unblocks the customer named by the "id" argument and tells the subscribers. */
    private fun setBlocked(env: DataFetchingEnvironment, blocked: Boolean): Any? {
        val id = env.getArgument<Any?>("id")
        val customer = store.update("customers", id, mapOf("isBlocked" to blocked))
            ?: return StoreGraphQL.error<Any>(env, "Not found: customers $id", "NOT_FOUND")
        events.publish(mapOf("__typename" to "EventCustomerUpdated", "customer" to customer))
        return customer
    }

    private fun markChat(chat: MutableMap<String, Any?>, unread: Boolean) {
        if (!unread) messagesOf(chat["id"]).forEach { store.update("messages", it["id"], mapOf("isRead" to true)) }
        store.update("chats", chat["id"], mapOf("markedUnread" to unread))
        chatChanged(chat, "EventChatUnreadUpdated")
    }

    private fun json(status: Int, body: Any?): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body))

    companion object {
        /** The host name (no port) the app reaches this stand-in by, through StandInRouting. */
        const val NAME = "mg.localhost"

        fun resource(name: String): String =
            (MgServer::class.java.getResourceAsStream(name) ?: throw IllegalStateException("Missing stand-in resource $name"))
                .bufferedReader().use { it.readText() }
    }
}
