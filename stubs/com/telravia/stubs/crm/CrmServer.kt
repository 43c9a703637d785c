// Stand-in for the CRM server (see README "Stand-ins"). It serves https on localhost (a free port
// chosen at start; certificate from StandInTls) the REST calls of the app's AuthService on the CRM
// host and the CRM GraphQL API, answered from an in-memory store seeded from crm-seed.json and
// typed by crm-schema.graphqls:
//   GET  /api/system-info                 the host's info
//   GET  /app/api                         answers 200 where the app API is served
//   POST /oauth/v2/2fa/password/send      sends a second-factor code for a login and password
//   POST /oauth/v2/2fa/sso/send           sends a second-factor code for an SSO code
//   POST /oauth/v2/token                  grants password, refresh_token and SSO code
//   POST /app/api/graphql (also /app/api) GraphQL, with "Authorization: Bearer <access token>"
//   GET  /app/api/calls/{id}/record       a call's record (its recordUrl), as a WAV file
//   GET  /files/{id}                      an attachment's file (its url), as uploaded
// The account's licence stays unpaid and runs out a few days after start; only setLicence, which
// a test calls, changes that.
package com.telravia.stubs.crm

import com.telravia.stubs.graphql.EntityStore
import com.telravia.stubs.graphql.Json
import com.telravia.stubs.graphql.StoreGraphQL
import com.telravia.stubs.tls.StandInRouting
import com.telravia.stubs.tls.StandInTls
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.net.InetAddress
import java.security.SecureRandom
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class CrmServer(
    seedJson: String = resource("crm-seed.json"),
    /** The settings' chat gateway block for a user id; null reports the gateway as off. */
    var mgSettings: ((String) -> Map<String, Any?>)? = null,
) {
    val store = EntityStore(seedJson)
    private val server = MockWebServer()
    private val random = SecureRandom()

    private class Grant(val userId: String, val expiresAtMillis: Long)

    private val accessTokens = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val revokedTokens = ConcurrentHashMap.newKeySet<String>()
    private val secondFactorCodes = ConcurrentHashMap<String, SentCode>()
    private val ssoCodes = ConcurrentHashMap<String, String>()

    /** Seconds an access token lives. */
    @Volatile
    var accessTokenLifetimeSeconds: Long = 3600

    private class Licence(val paid: Boolean, val lastDay: LocalDate)

    @Volatile
    private var licence = Licence(paid = false, lastDay = LocalDate.now().plusDays(5))

    val graphql: StoreGraphQL = StoreGraphQL(
        resource("crm-schema.graphqls") + "\n" + resource("crm-types.graphqls"),
        store,
        mapOf(
            "accountData" to DataFetcher { accountData() },
            "isFrozen" to DataFetcher { if (isFrozen()) "YES" else "NO" },
            // An order's communication flags: a complaint among the letters it received, and chat
            // templates, which the stand-in's channels always allow.
            // The app's own key of an order product, kept as the app sent it; a product the app never
            // keyed is known by its id.
            // The statuses an order may be moved to: the stand-in's account allows every active status.
            "orderAvailableStatuses" to DataFetcher { store.list("statuses").filter { it["active"] == true } },
            "orderProductLocalId" to DataFetcher { env -> env.getSource<Map<String, Any?>>()?.let { it["localId"] ?: it["id"]?.toString() } },
            // A stored order product is not deleted (the CRM drops deleted products when saving).
            // An offer's price range: the lowest and highest of its prices.
            "offerPriceRange" to DataFetcher { env ->
                val prices = (env.getSource<Map<String, Any?>>()?.get("prices") as? List<*>).orEmpty()
                    .mapNotNull { (it as? Map<*, *>)?.get("price") as? Map<*, *> }.sortedBy { (it["amount"] as? Number)?.toDouble() ?: 0.0 }
                if (prices.isEmpty()) null else mapOf("min" to prices.first(), "max" to prices.last())
            },
            "orderProductDeleted" to DataFetcher { env -> env.getSource<Map<String, Any?>>()?.get("deleted") ?: false },
            // An order's yes/no fields (customer changed since loading, delivery costs set by hand):
            // as stored, else no.
            "orderFlag" to DataFetcher { env -> env.getSource<Map<String, Any?>>()?.get(env.field.name) ?: false },
            // The customer an order is for: its corporate customer when it has one, else the person.
            "orderUnionCustomer" to DataFetcher { env ->
                val order = env.getSource<Map<String, Any?>>()
                order?.get("customerCorporateId")?.let { store.find("customersCorporate", it) }?.let { it + ("__typename" to "CustomerCorporate") }
                    ?: order?.get("customerId")?.let { store.find("customers", it) }?.let { it + ("__typename" to "Customer") }
            },
            // A customer's newest order.
            "customerLastOrder" to DataFetcher { env ->
                val customerId = env.getSource<Map<String, Any?>>()?.get("id")?.let(EntityStore::idString)
                store.list("orders").filter { it["customerId"]?.let(EntityStore::idString) == customerId }.maxByOrNull { it["createdAt"].toString() }
            },
            "orderCommunicationFlags" to DataFetcher { env ->
                val orderId = env.getSource<Map<String, Any?>>()?.get("id")?.let(EntityStore::idString)
                mapOf(
                    "letterComplaintExist" to store.list("letters").any {
                        it["orderId"]?.let(EntityStore::idString) == orderId && it["direction"] == "INCOMING" && it["complaint"] == true
                    },
                    "mgWriteTemplateMessageAllowed" to true,
                )
            },
            "me" to DataFetcher { env ->
                val user = store.find("users", env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID))
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not signed in", "UNAUTHENTICATED")
                mapOf(
                    "id" to user["id"],
                    "isAdmin" to user["isAdmin"],
                    "availableSiteIds" to user["siteIds"],
                    "grantedActions" to user["grantedActions"],
                )
            },
            // A user is "me" when it is the signed-in user of the request.
            "userIsMe" to DataFetcher { env ->
                env.getSource<Map<String, Any?>>()?.get("id")?.toString() == env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID)?.toString()
            },
            "mgSettings" to DataFetcher { env ->
                mgSettings?.invoke(env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID) as String) ?: mapOf("enabled" to false)
            },
            "editMyStatus" to DataFetcher { env ->
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val user = store.update("users", env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID), mapOf("status" to input["status"]))
                mapOf("user" to user)
            },
            "aggregatedStatistics" to DataFetcher { aggregatedStatistics() },
            "paymentAction" to DataFetcher { env -> paymentAction(env) },
            "uploadMessageDocuments" to DataFetcher { env ->
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val documents = input["documents"] as List<*>
                mapOf("documentIds" to documents.map { document ->
                    @Suppress("UNCHECKED_CAST")
                    store.create("documents", (document as Map<String, Any?>) + ("messageId" to input["messageId"]))["id"].toString().toInt()
                })
            },
            // The files of a multipart upload (see multipartBody) become attachments of the order or
            // the customer, each with its file's name, size and type.
            "uploadAttachment" to DataFetcher { env ->
                val input = env.getArgument<Map<String, Any?>>("input")!!
                val ownerKey = if (input["entity"] == "CUSTOMER") "customerId" else "orderId"
                val now = java.time.OffsetDateTime.now().withNano(0).toString()
                val attachments = (input["files"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { file ->
                    val attachment = store.create("attachments", mapOf(ownerKey to input["entityId"], "createdAt" to now))
                    val fileId = attachment["id"].toString()
                    store.update("attachments", attachment["id"], mapOf("file" to mapOf(
                        "id" to fileId,
                        "originalFilename" to file["filename"],
                        "size" to file["size"],
                        "type" to file["type"],
                        "createdAt" to now,
                        "url" to "https://$NAME/files/$fileId",
                        "content" to file["content"],
                    )))
                }
                mapOf("attachments" to attachments)
            },
            "orderPayment" to DataFetcher { env ->
                val order = store.find("orders", env.getArgument<Any?>("orderId"))
                val payment = (order?.get("payments") as? List<*>)?.firstOrNull { (it as Map<*, *>)["id"].toString() == env.getArgument<Any?>("id").toString() }
                payment ?: StoreGraphQL.error<Any>(env, "Not found: payment ${env.getArgument<Any?>("id")}", "NOT_FOUND")
            },
            // A new task's defaults: the signed-in user performs it, an hour from now.
            "defaultTask" to DataFetcher { env ->
                // Not saved yet: its id is empty, as the app marks a task it created itself
                mapOf(
                    "id" to "",
                    "performerId" to env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID),
                    "datetime" to java.time.LocalDateTime.now().plusHours(1).withMinute(0).withSecond(0).withNano(0).toString(),
                    "complete" to false,
                )
            },
            // A task's performer: the user, else the user group, whose id the task keeps.
            "taskUnionPerformer" to DataFetcher { env ->
                val performerId = env.getSource<Map<String, Any?>>()?.get("performerId")
                store.find("users", performerId)?.let { it + ("__typename" to "User") }
                    ?: store.find("userGroups", performerId)?.let { it + ("__typename" to "Group") }
            },
            // What the signed-in user may do with a task: an administrator, its author and its performer edit and delete it.
            "taskActions" to DataFetcher { env ->
                val task = env.getSource<Map<String, Any?>>().orEmpty()
                val me = env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID)?.let(EntityStore::idString)
                val mine = store.find("users", me)?.get("isAdmin") == true || listOf(task["authorId"], task["performerId"]).any { it?.let(EntityStore::idString) == me }
                if (mine) listOf("TASK_EDIT", "TASK_DELETE") else emptyList()
            },
            // An order's actions follow the signed-in user's rights: an administrator may do all, who may edit orders edits them and adds products.
            "orderActions" to DataFetcher { env ->
                val me = store.find("users", env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID))
                val edit = me?.get("isAdmin") == true || "ORDER_EDIT" in (me?.get("grantedActions") as? List<*>).orEmpty()
                listOfNotNull("ORDER_EDIT".takeIf { edit }, "ORDER_PRODUCTS_ADD".takeIf { edit }, "ORDER_DELETE".takeIf { me?.get("isAdmin") == true })
            },
            // A task comment is the signed-in user's.
            "createTaskComment" to DataFetcher { env ->
                val input = env.getArgument<Map<String, Any?>>("input")!!
                mapOf("comment" to store.create("taskComments", input + mapOf(
                    "userId" to env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID),
                    "createdAt" to java.time.OffsetDateTime.now().withNano(0).toString(),
                )))
            },
            "ticketCategories" to DataFetcher { env ->
                val search = env.getArgument<String?>("search")
                store.list("ticketReasons").mapNotNull { it["category"] as? String }.distinct()
                    .filter { search == null || it.contains(search, ignoreCase = true) }
            },
            "ticketStatusGroups" to DataFetcher { listOf("OPEN", "CLOSED") },
            "markTicketMessage" to DataFetcher { env ->
                val id = env.getArgument<Any?>("messageId")
                val message = store.update("ticketMessages", id, mapOf("mark" to env.getArgument<Any?>("mark")))
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: message $id", "NOT_FOUND")
                mapOf("message" to message)
            },
            "editTicket" to DataFetcher { env -> editTicket(env, mapOf("mark" to env.getArgument<Any?>("mark"), "comment" to env.getArgument<Any?>("comment"))) },
            "closeTicket" to DataFetcher { env -> editTicket(env, mapOf("status" to "CLOSED")) },
            // The account moves to the professional tariff; what it has paid stays as it was.
            "switchTariffToPro" to DataFetcher {
                store.obj("account")["isProfessional"] = true
                mapOf("accountData" to accountData())
            },
            // A ticket's conversation comes newest first.
            "ticketMessages" to DataFetcher { env -> graphql.connection(env, graphql.filtered(env, "ticketMessages").reversed()) },
            // The CRM names a ticket's user only on the tickets of the account's other users.
            "ticketUser" to DataFetcher { env ->
                val userId = env.getSource<Map<String, Any?>>()?.get("userId")?.let(EntityStore::idString)
                val me = env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID)?.let(EntityStore::idString)
                if (userId == null || userId == me) null else store.find("users", userId)
            },
            "ticketLastMessage" to DataFetcher { env ->
                store.list("ticketMessages").lastOrNull { it["ticketId"] == env.getSource<Map<String, Any?>>()?.get("id") }
            },
            "ordersTotal" to DataFetcher { env -> orderFigures(graphql.filtered(env, "orders"), env).let { mapOf("totalCount" to it["count"], "totalSumm" to it["totalSumm"]) } },
            "ordersStatisticsWidgetData" to DataFetcher { env -> orderFigures(graphql.filtered(env, "orders"), env) },
            "statusGroupsWidgetData" to DataFetcher { env ->
                val orders = graphql.filtered(env, "orders")
                store.list("statusGroups").map { group ->
                    val inGroup = orders.filter { order -> store.find("statuses", order["statusId"])?.get("groupId") == group["id"] }
                    mapOf("statusGroupCode" to group["code"]) + orderFigures(inGroup, env).filterKeys { it != "averageSumm" && it != "marginSumm" }
                }
            },
            // Per performer: done, not done, and not done past their time.
            "tasksWidgetData" to DataFetcher { env ->
                val now = java.time.OffsetDateTime.now().toString()
                graphql.filtered(env, "tasks").groupBy { it["performerId"] }.map { (performerId, tasks) ->
                    mapOf(
                        "performer" to store.find("users", performerId),
                        "completedCount" to tasks.count { it["complete"] == true },
                        "notCompletedCount" to tasks.count { it["complete"] != true },
                        "overdueCount" to tasks.count { it["complete"] != true && (it["datetime"] as? String ?: now) < now },
                    )
                }
            },
            // Per manager: incoming answered and missed, outgoing answered and not.
            "callsStatisticsWidgetData" to DataFetcher { env ->
                mapOf("rows" to graphql.filtered(env, "calls").groupBy { it["managerId"] }.map { (managerId, calls) ->
                    fun count(type: String, answered: Boolean) = calls.count { it["type"] == type && (it["result"] == "ANSWERED") == answered }
                    mapOf(
                        "manager" to store.find("users", managerId),
                        "received" to count("IN", true),
                        "missed" to count("IN", false),
                        "outgoingAnswered" to count("OUT", true),
                        "outgoingUnanswered" to count("OUT", false),
                    )
                })
            },
            // The share of chat dialogs that ended in an order, in all and per channel.
            "dialogToSalesConversionWidgetData" to DataFetcher { env ->
                val dialogs = graphql.filtered(env, "chatDialogs")
                fun percent(part: List<Map<String, Any?>>) = if (part.isEmpty()) 0.0 else 100.0 * part.count { it["orderId"] != null } / part.size
                mapOf(
                    "conversion" to percent(dialogs),
                    "rows" to dialogs.groupBy { it["channelId"] }.map { (channelId, inChannel) ->
                        mapOf(
                            "channel" to store.find("chatChannels", channelId),
                            "conversionPercent" to percent(inChannel),
                            "dialogsCount" to inChannel.size,
                            "completedOrdersCount" to inChannel.count { store.find("orders", it["orderId"])?.let { order -> store.find("statuses", order["statusId"])?.get("code") == "complete" } == true },
                        )
                    },
                )
            },
            // Dialogs left without an answer past their deadline, in all, per channel and per manager.
            "dialogsOverdueStatsWidgetData" to DataFetcher { env ->
                val overdue = graphql.filtered(env, "chatDialogs").filter { it["overdue"] == true }
                mapOf(
                    "totalValue" to overdue.size,
                    "channelDistribution" to overdue.groupBy { it["channelId"] }.map { (id, part) -> mapOf("channel" to store.find("chatChannels", id), "value" to part.size) },
                    "userDistribution" to overdue.groupBy { it["managerId"] }.map { (id, part) -> mapOf("user" to store.find("users", id), "value" to part.size) },
                )
            },
            // The signed-in user's notifications, newest first: those sent to them and those sent to everyone.
            "notifications" to DataFetcher { env ->
                graphql.connection(env, ownNotifications(env, graphql.filtered(env, "notifications")).sortedByDescending { java.time.OffsetDateTime.parse(it["createdAt"].toString()) })
            },
            "unreadNotificationsCount" to DataFetcher { env -> ownNotifications(env, graphql.filtered(env, "notifications")).count { it["read"] != true } },
            // A message to colleagues: one notification for each user of the groups named, kept
            // for that user (each reads it on their own). A message names no entity, so it is
            // served as the kind whose entity is left empty (an OrderNotification without an
            // order): the app's notifications come in four kinds.
            "createNotification" to DataFetcher { env ->
                val message = env.getArgument<String>("message")?.trim().orEmpty()
                val groupIds = env.getArgument<List<*>>("userGroupIds").orEmpty().mapNotNull { it?.let(EntityStore::idString) }
                val userIds = groupIds.flatMap { id -> (store.find("userGroups", id)?.get("userIds") as? List<*>).orEmpty() }
                    .mapNotNull { it?.let(EntityStore::idString) }.distinct()
                if (message.isEmpty() || userIds.isEmpty()) {
                    return@DataFetcher mapOf("success" to false, "message" to if (message.isEmpty()) "Enter the message" else "The groups have no users")
                }
                userIds.forEach { userId ->
                    store.create("notifications", mapOf(
                        "__typename" to "OrderNotification", "type" to "CUSTOM_MESSAGE", "message" to message, "read" to false,
                        "createdAt" to java.time.OffsetDateTime.now().withNano(0).toString(), "userId" to userId,
                        "senderId" to env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID),
                    ))
                }
                mapOf("success" to true)
            },
            // The notifications named (all of the user's when none are) marked read or unread.
            "editNotifications" to DataFetcher { env ->
                val ids = env.getArgument<List<*>?>("ids")?.map { it?.let(EntityStore::idString) }
                ownNotifications(env, store.list("notifications")).filter { ids == null || it["id"] in ids }
                    .forEach { store.update("notifications", it["id"], mapOf("read" to env.getArgument<Boolean>("read"))) }
                mapOf("success" to true)
            },
            // An address typed as "city, street, building[, flat]".
            "parseAddress" to DataFetcher { env ->
                val address = env.getArgument<String>("address")!!
                val parts = address.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                mapOf("text" to address, "city" to parts.getOrNull(0), "street" to parts.getOrNull(1), "building" to parts.getOrNull(2), "flat" to parts.getOrNull(3))
            },
            // The push types a device (by its token) no longer wants, kept per token.
            "saveDisabledNotificationTypes" to DataFetcher { env ->
                val fields = mapOf("pushToken" to env.getArgument<String?>("pushToken"), "types" to env.getArgument<List<*>>("types"), "mgTypes" to env.getArgument<List<*>>("mgTypes"))
                val saved = store.list("disabledNotificationTypes").firstOrNull { it["pushToken"] == fields["pushToken"] }
                if (saved != null) store.update("disabledNotificationTypes", saved["id"], fields) else store.create("disabledNotificationTypes", fields)
                mapOf("success" to true)
            },
            "countLetters" to DataFetcher { env -> mapOf("totalCount" to graphql.filtered(env, "letters").size) },
            "countMgMessages" to DataFetcher { env -> mapOf("totalCount" to graphql.filtered(env, "mgMessages").size) },
            // --- comms: SMS, letters and chat template messages as the CRM sends and previews them
            "smsPreview" to DataFetcher { env ->
                val input = env.input()
                mapOf("sender" to store.obj("smsTariff")["sender"], "recipient" to input["recipient"], "body" to input["message"])
            },
            "sendSms" to DataFetcher { env ->
                val input = env.input()
                val recipient = (input["recipient"] as String).trim()
                val body = (input["message"] as String).trim()
                if (recipient.isEmpty() || body.isEmpty()) return@DataFetcher mapOf("success" to false)
                store.create("sms", mapOf(
                    "direction" to "OUTGOING", "status" to mapOf("statusSlug" to "sent", "name" to "Sent"),
                    "sentAt" to java.time.OffsetDateTime.now().withNano(0).toString(), "sender" to store.obj("smsTariff")["sender"],
                    "managerId" to env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID), "recipient" to recipient, "body" to body,
                    "orderId" to input["orderId"], "customerId" to input["customerId"],
                ))
                mapOf("success" to true)
            },
            "emailSenders" to DataFetcher { env ->
                val types = env.getArgument<Map<String, Any?>>("filter")?.get("types") as? List<*>
                graphql.connection(env, store.list("emailSenders").filter { types == null || it["type"] in types })
            },
            "checkEmailSender" to DataFetcher { env ->
                val sender = store.find("emailSenders", env.getArgument<Any?>("id"))
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: email sender ${env.getArgument<Any?>("id")}", "NOT_FOUND")
                sender["check"] ?: emptyMap<String, Any?>()
            },
            "letterPreview" to DataFetcher { env -> letterOf(env.input()) },
            "sendLetter" to DataFetcher { env ->
                val input = env.input()
                val letter = letterOf(input)
                val errors = listOfNotNull(
                    if (letter["senderString"] == null) "ERROR_KEY_SENDER" to "Choose the sender" else null,
                    if ((input["recipient"] as String?).isNullOrBlank()) "ERROR_KEY_RECIPIENT" to "Enter the recipient" else null,
                    if ((letter["theme"] as String?).isNullOrBlank()) "ERROR_KEY_THEME" to "Enter the subject" else null,
                    if ((letter["body"] as String?).isNullOrBlank()) "ERROR_KEY_TEMPLATE_BODY" to "Enter the text" else null,
                ).map { (code, message) -> mapOf("code" to code, "message" to message) }
                if (errors.isEmpty()) {
                    store.create("letters", letter + mapOf(
                        "direction" to "OUTGOING", "status" to mapOf("statusSlug" to "sent", "name" to "Sent"),
                        "sentAt" to java.time.OffsetDateTime.now().withNano(0).toString(),
                        "managerId" to env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID),
                        "orderId" to input["orderId"], "customerId" to input["customerId"],
                    ))
                }
                mapOf("errors" to errors)
            },
            "sendMgTemplate" to DataFetcher { env ->
                val input = env.input()
                val template = store.find("mgMessageTemplates", input["templateId"]) ?: return@DataFetcher mapOf("success" to false)
                store.create("mgMessages", mapOf(
                    "orderId" to input["orderId"], "channelId" to input["channelId"], "status" to "sent",
                    "sentAt" to java.time.OffsetDateTime.now().withNano(0).toString(),
                    "managerId" to env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID), "recipient" to input["recipient"],
                    "template" to mapOf("id" to template["id"], "title" to template["name"], "content" to template["text"]),
                ))
                mapOf("success" to true)
            },
            "mgMessageTemplatePreview" to DataFetcher { env ->
                val template = store.find("mgMessageTemplates", env.getArgument<Any?>("templateId"))
                if (template == null) mapOf("content" to null, "error" to "The template was not found")
                else mapOf("content" to template["text"], "error" to null)
            },
            "markNotificationsRead" to DataFetcher { env ->
                val ids = env.getArgument<Map<String, Any?>>("input")?.get("ids") as? List<*>
                ownNotifications(env, store.list("notifications"))
                    .filter { ids == null || it["id"] in ids.map { id -> id?.let(EntityStore::idString) } }
                    .forEach { store.update("notifications", it["id"], mapOf("read" to true)) }
                mapOf("success" to true)
            },
            // Orders as OrderRepositoryImpl sends them: site, status and type by code, the rest by id.
            "createOrder" to DataFetcher { env ->
                mapOf("order" to store.create("orders", orderFields(env.input()) + ("createdAt" to java.time.OffsetDateTime.now().withNano(0).toString())))
            },
            // Each plain field the edit changes (not the links to other entities), the status and the
            // customers are kept in the order's history as the user's change.
            "editOrder" to DataFetcher { env ->
                val input = env.input()
                val before = store.find("orders", input["id"])?.toMap()
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: order ${input["id"]}", "NOT_FOUND")
                val order = store.update("orders", input["id"], orderFields(input))!!
                val manager = store.find("users", env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID))
                (before.keys + order.keys).forEach { field ->
                    val oldValue = before[field]
                    val newValue = order[field]
                    // The status comment is kept with its status change.
                    if (field != "id" && field != "statusComment" && !field.endsWith("Id") && oldValue != newValue && (oldValue ?: newValue).let { it is String || it is Number || it is Boolean }) {
                        historyEntry(order, manager, field, oldValue?.toString(), newValue?.toString())
                    }
                }
                if (before["statusId"]?.let(EntityStore::idString) != order["statusId"]?.let(EntityStore::idString)) {
                    statusChange(order, manager, before["statusId"], order["statusId"], input["statusComment"])
                }
                customerChanges(order, manager, before)
                mapOf("order" to order)
            },
            "calculateOrderSums" to DataFetcher { env ->
                val input = env.input()
                (store.find("orders", input["id"]).orEmpty() - "id") + orderFields(input)
            },
            // Every order may go without a privilege; a customer with a personal discount may have it.
            "calculateOrderDiscountPrivileges" to DataFetcher { env ->
                val customer = store.find("customers", env.input()["customerId"])
                listOfNotNull("NONE", "PERSONAL_DISCOUNT".takeIf { (customer?.get("personalDiscount") as? Number)?.toDouble() ?: 0.0 > 0.0 })
            },
            // The products' total weight (offer weight times quantity) and the package they make:
            // the longest length and widest width, the heights stacked.
            "calculateDimensions" to DataFetcher { env ->
                val input = env.input()
                val lines = (input["products"] as? List<*>).orEmpty().map { it as Map<*, *> }
                    .mapNotNull { line -> store.find("offers", line["offerId"])?.let { it to ((line["quantity"] as? Number)?.toDouble() ?: 0.0) } }
                fun size(offer: Map<String, Any?>, key: String) = (offer[key] as? Number)?.toDouble() ?: 0.0
                val length = lines.maxOfOrNull { size(it.first, "length") } ?: 0.0
                val width = lines.maxOfOrNull { size(it.first, "width") } ?: 0.0
                val height = lines.sumOf { size(it.first, "height") * it.second }
                val dimensions = input["dimensions"] == true && length > 0 && width > 0 && height > 0
                mapOf(
                    "weight" to if (input["weight"] == true) lines.sumOf { size(it.first, "weight") * it.second } else null,
                    "length" to if (dimensions) Math.ceil(length).toInt() else null,
                    "width" to if (dimensions) Math.ceil(width).toInt() else null,
                    "height" to if (dimensions) Math.ceil(height).toInt() else null,
                )
            },
            // The tariffs the store keeps for the order's delivery type.
            "integrationDeliveryTariffs" to DataFetcher { env ->
                val deliveryTypeId = env.input()["deliveryTypeId"]?.let(EntityStore::idString)
                store.list("deliveryTariffs").filter { it["deliveryTypeId"]?.let(EntityStore::idString) == deliveryTypeId }
            },
            // A new status is kept in the order's history.
            "updateOrderStatus" to DataFetcher { env ->
                val input = env.input()
                val order = store.find("orders", input["id"])
                val status = store.findBy("statuses", "code", input["status"])
                if (order == null || status == null) return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: order ${input["id"]} or status ${input["status"]}", "NOT_FOUND")
                statusChange(order, store.find("users", env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID)), order["statusId"], status["id"], input["comment"])
                mapOf("order" to store.update("orders", order["id"], mapOf("statusId" to status["id"], "statusComment" to input["comment"])))
            },
            // With onlyStatusChanges, the status changes only.
            "orderHistory" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter")
                val orderId = filter?.get("orderId")?.let(EntityStore::idString)
                val onlyStatusChanges = filter?.get("onlyStatusChanges") == true
                graphql.connection(env, store.list("orderHistory").filter {
                    (orderId == null || it["orderId"]?.let(EntityStore::idString) == orderId) && (!onlyStatusChanges || it["fieldName"] == "status")
                })
            },
            "updateOrderProductPrice" to DataFetcher { env ->
                val input = env.input()
                val id = input["id"]?.let(EntityStore::idString)
                val order = store.list("orders").firstOrNull { order -> (order["orderProducts"] as? List<*>).orEmpty().any { (it as Map<*, *>)["id"]?.let(EntityStore::idString) == id } }
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: order product $id", "NOT_FOUND")
                val products = (order["orderProducts"] as List<*>).map { product ->
                    @Suppress("UNCHECKED_CAST") val fields = product as Map<String, Any?>
                    if (fields["id"]?.let(EntityStore::idString) == id) fields + ("initialPrice" to input["initialPrice"]) else fields
                }
                store.update("orders", order["id"], mapOf("orderProducts" to products))
                mapOf("success" to true)
            },
            "setGenericDeliveryExternalId" to DataFetcher { env ->
                val input = env.input()
                store.update("orders", input["orderId"], mapOf("deliveryExternalId" to input["externalId"]))
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: order ${input["orderId"]}", "NOT_FOUND")
                mapOf("success" to true)
            },
            // Companies and contacts are kept in their corporate customer.
            "companies" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
                val companies = store.list("customersCorporate").flatMap { corporate ->
                    corporate.children("companies").map { it + ("customerCorporate" to mapOf("id" to corporate["id"], "nickName" to corporate["nickName"])) }
                }.filter { company ->
                    (filter["isMain"] == null || company["isMain"] == filter["isMain"]) &&
                        (filter["name"] == null || (company["name"] as? String)?.contains(filter["name"].toString(), ignoreCase = true) == true)
                }
                graphql.connection(env, companies)
            },
            "customerCorporateCompanies" to DataFetcher { env ->
                graphql.connection(env, store.find("customersCorporate", env.getArgument<Any>("customerCorporateId")).children("companies"))
            },
            "customerCorporateContacts" to DataFetcher { env ->
                graphql.connection(env, store.find("customersCorporate", env.getArgument<Any>("customerCorporateId")).children("contacts"))
            },
            // A contact is a customer (one already in the CRM, or a new one made from its names).
            "createCustomerContact" to DataFetcher { env ->
                val input = env.input()
                val corporate = store.find("customersCorporate", input["customerCorporateId"])
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: corporate customer ${input["customerCorporateId"]}", "NOT_FOUND")
                val id = (store.list("customersCorporate").flatMap { it.children("contacts") }.maxOfOrNull { it["id"].toString().toInt() } ?: 0) + 1
                // Kept as a new object of the contacts list: no company waits to be added to it (addedCompanies).
                val contact = graphql.item(mapOf("id" to id.toString()) + contactFields(corporate, input), graphql.graphQL.graphQLSchema.getObjectType("CustomerContact"))
                store.update("customersCorporate", corporate["id"], mapOf("contacts" to corporate.children("contacts") + contact))
                mapOf("customerContact" to contact)
            },
            "editCustomerContact" to DataFetcher { env ->
                val input = env.input()
                val id = input["id"]?.let(EntityStore::idString)
                val corporate = store.list("customersCorporate").firstOrNull { corporate -> corporate.children("contacts").any { it["id"]?.let(EntityStore::idString) == id } }
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: contact $id", "NOT_FOUND")
                val contacts = corporate.children("contacts").map { contact ->
                    // The person edited is the contact's own unless the input names another.
                    val person = mapOf("customerId" to (contact["customer"] as Map<*, *>?)?.get("id"))
                    if (contact["id"]?.let(EntityStore::idString) == id) contact + contactFields(corporate, person + input - "id") else contact
                }
                store.update("customersCorporate", corporate["id"], mapOf("contacts" to contacts))
                mapOf("customerContact" to contacts.first { it["id"]?.let(EntityStore::idString) == id })
            },
            // A note is written by the signed-in user.
            "createCustomerNote" to DataFetcher { env ->
                val note = env.input() + mapOf(
                    "createdAt" to java.time.OffsetDateTime.now().withNano(0).toString(),
                    "manager" to store.find("users", env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID)),
                )
                mapOf("note" to store.create("customerNotes", note))
            },
            "customerNotes" to DataFetcher { env ->
                val customerId = EntityStore.idString(env.getArgument<Any>("customerId")!!)
                graphql.connection(env, store.list("customerNotes").filter { it["customerId"]?.let(EntityStore::idString) == customerId })
            },
            // The suggestions of an integrated delivery service's autocomplete field: the module's
            // items for the field's code whose label holds the typed term.
            "integrationDeliveryAutocomplete" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter")!!
                val term = (filter["term"] as String?)?.takeIf { it.isNotBlank() }
                graphql.connection(env, store.list("deliveryAutocompleteValues").filter { item ->
                    item["code"] == filter["code"] && item["integrationModuleCode"] == filter["integrationModuleCode"] &&
                        (term == null || (item["label"] as String?).orEmpty().contains(term, ignoreCase = true))
                })
            },
            "customerSubscriptions" to DataFetcher { env ->
                @Suppress("UNCHECKED_CAST")
                val subscriptions = store.find("customers", env.getArgument<Any>("customerId"))?.get("customerSubscriptions") as? List<Map<String, Any?>>
                graphql.connection(env, subscriptions.orEmpty().map { it + ("subscription" to (it["subscription"] ?: store.find("subscriptions", it["subscriptionId"]))) })
            },
            // The site of the customer, else the account's first.
            "defaultSite" to DataFetcher { env ->
                store.find("customers", env.getArgument<Any?>("customerId"))?.get("siteId")?.let { store.find("sites", it) }
                    ?: store.list("sites").firstOrNull()
            },
            "tagLinks" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter")!!
                mapOf("node" to tagLinks(filter["taggableId"], filter["type"]))
            },
            "attachTag" to DataFetcher { env ->
                val input = env.input()
                attachTags(input["taggableId"], input["type"], listOf(input["tagId"] ?: tagNamed(input["tagName"], input["type"])))
                mapOf("tagLinks" to mapOf("node" to tagLinks(input["taggableId"], input["type"])))
            },
            "addTags" to DataFetcher { env ->
                val input = env.input()
                attachTags(input["taggableId"], input["type"], input["tagIds"] as List<*> + (input["tagNames"] as List<*>?).orEmpty().map { tagNamed(it, input["type"]) })
                mapOf("tagLinks" to mapOf("node" to tagLinks(input["taggableId"], input["type"])))
            },
            // Unpins the tag: the link stays, no longer marked attached.
            "detachTag" to DataFetcher { env ->
                val input = env.input()
                tagLink(input["taggableId"], input["type"], input["tagId"])?.let { store.update("tagLinks", it["id"], mapOf("attached" to false)) }
                mapOf("tagLinks" to mapOf("node" to tagLinks(input["taggableId"], input["type"])))
            },
            // Drops the link between the tag and the entity.
            "deleteTag" to DataFetcher { env ->
                val input = env.input()
                tagLink(input["taggableId"], input["type"], input["tagId"])?.let { store.delete("tagLinks", it["id"]) }
                mapOf("tagLinks" to mapOf("node" to tagLinks(input["taggableId"], input["type"])))
            },
            // Products by the filter of the products screen; the stand-in's products are on sale on every site.
            "products" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
                val search = (env.getArgument<String?>("search") ?: filter["search"] as? String)?.lowercase()
                fun amount(money: Any?): Double? = ((money as? Map<*, *>)?.get("amount") as? Number)?.toDouble()
                fun number(key: String): Double? = (filter[key] as? Number)?.toDouble()
                val storeCodes = (filter["stores"] as? List<*>)?.map { it.toString() }
                val products = store.list("products").filter { product ->
                    val offers = store.list("offers").filter { it["productId"]?.let(EntityStore::idString) == product["id"]?.let(EntityStore::idString) }
                    val quantity = (product["quantity"] as? Number)?.toDouble() ?: 0.0
                    // The search text matches a product's name or article, or an offer's article or barcode (a scanned code).
                    (search == null || (listOf(product["name"], product["article"]) + offers.flatMap { listOf(it["article"], it["barcode"]) })
                        .any { (it as? String)?.lowercase()?.contains(search) == true }) &&
                        (filter["ids"] as? List<*>)?.any { it.toString() == product["id"].toString() } != false &&
                        (filter["manufacturer"] == null || filter["manufacturer"] == product["manufacturer"]) &&
                        (filter["groups"] as? List<*>)?.let { groups -> product.children("groups").any { group -> groups.any { it.toString() == group["id"].toString() } } } != false &&
                        listOf("novelty", "popular", "recommended").all { flag -> filter[flag] != true || product[flag] == true } &&
                        (filter["stock"] != true || quantity > 0) &&
                        (number("minQuantity") == null || quantity >= number("minQuantity")!!) &&
                        (number("maxQuantity") == null || quantity <= number("maxQuantity")!!) &&
                        (number("minPrice") == null || (amount(product["maxPrice"]) ?: 0.0) >= number("minPrice")!!) &&
                        (number("maxPrice") == null || (amount(product["minPrice"]) ?: 0.0) <= number("maxPrice")!!) &&
                        (storeCodes == null || offers.any { offer ->
                            offer.children("inventories").any { stock -> (stock["quantity"] as? Number)?.toDouble() ?: 0.0 > 0 && store.find("stores", stock["storeId"])?.get("code") in storeCodes }
                        })
                }
                val descending = (env.getArgument<List<Map<String, Any?>>>("orderBy")?.firstOrNull()?.get("direction")) == "DESC"
                val sorted = if (env.getArgument<List<*>>("orderBy").isNullOrEmpty()) products else products.sortedBy { it["name"].toString() }.let { if (descending) it.reversed() else it }
                graphql.connection(env, sorted) + ("fakeCount" to false)
            },
            // Groups under [parent], or the top ones (lvl 1) when no parent is named.
            "productGroups" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
                val parent = filter["parent"]?.let(EntityStore::idString)
                val groups = store.list("productGroups").filter { group ->
                    (filter["active"] == null || (group["active"] ?: true) == filter["active"]) &&
                        when {
                            parent != null -> group["parentId"]?.let(EntityStore::idString) == parent
                            filter["lvl"] == 1 -> group["parentId"] == null
                            else -> true
                        }
                }.map { group -> group + ("children" to mapOf("node" to store.list("productGroups").filter { it["parentId"]?.let(EntityStore::idString) == group["id"]?.let(EntityStore::idString) })) }
                graphql.connection(env, groups)
            },
            // The stand-in keeps no per-site or per-customer price types: an offer sells at every
            // price it holds, in any quantity.
            "availableOfferPrices" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
                val offer = store.find("offers", filter["offerId"])
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: offer ${filter["offerId"]}", "NOT_FOUND")
                offer["prices"] ?: emptyList<Any>()
            },
            "customFields" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
                val entity = env.getArgument<String?>("entity") ?: filter["entity"] as? String
                store.list("customFields").filter { field ->
                    (entity == null || field["entity"].toString().equals(entity, ignoreCase = true)) &&
                        (filter["codeEquals"] == null || field["code"] == filter["codeEquals"]) &&
                        (filter["name"] == null || (field["name"] as? String)?.contains(filter["name"].toString(), ignoreCase = true) == true) &&
                        (filter["inFilter"] == null || (field["inFilter"] ?: true) == filter["inFilter"])
                }
            },
            // The field a value of an entity's custom field belongs to, found by the value's code.
            "customFieldByCode" to DataFetcher { env ->
                val code = env.getSource<Map<String, Any?>>()?.get("code")
                store.list("customFields").firstOrNull { it["code"] == code }
            },
            // A custom field's value as text: the stored value, or the scalar of its value element.
            "customFieldValue" to DataFetcher { env ->
                val value = env.getSource<Map<String, Any?>>().orEmpty()
                (value["value"] ?: (value["valueElement"] as? Map<*, *>)?.get("value"))?.toString()
            },
            // A custom field's value element, one of the union's three kinds: the stored element as it
            // was sent, or one made from a stored plain value (a dictionary field's code names its
            // element, a list of codes its elements; anything else is a scalar).
            "customFieldValueElement" to DataFetcher { env ->
                val value = env.getSource<Map<String, Any?>>().orEmpty()
                val element = value["valueElement"] as? Map<*, *>
                val plain = value["value"] ?: element?.get("value")
                val dictionary = store.list("customFields").firstOrNull { it["code"] == value["code"] }
                    ?.get("dictionaryElements") as? List<*>
                fun elementOf(code: Any?) = dictionary?.firstOrNull { (it as? Map<*, *>)?.get("code") == code }
                when {
                    element?.get("__typename") != null -> element
                    element?.containsKey("scalarValue") == true -> element + ("__typename" to "CustomFieldValueElementScalar")
                    element?.containsKey("dictionaryValue") == true -> element + ("__typename" to "CustomFieldValueElementDictionaryElement")
                    element?.containsKey("listValue") == true -> element + ("__typename" to "CustomFieldValueElementDictionaryElementList")
                    plain == null -> null
                    plain is List<*> -> mapOf("__typename" to "CustomFieldValueElementDictionaryElementList", "listValue" to plain.mapNotNull(::elementOf))
                    elementOf(plain) != null -> mapOf("__typename" to "CustomFieldValueElementDictionaryElement", "dictionaryValue" to elementOf(plain))
                    else -> mapOf("__typename" to "CustomFieldValueElementScalar", "scalarValue" to plain.toString())
                }
            },
            "autoPaymentErrors" to DataFetcher { store.obj("account")["autoPaymentErrors"] ?: emptyList<String>() },
            "geoRegions" to DataFetcher { env -> geo(env, "geoRegions") },
            "geoCities" to DataFetcher { env -> geo(env, "geoCities") },
            "geoStreets" to DataFetcher { env -> geo(env, "geoStreets") },
            "editCompany" to DataFetcher { env ->
                val input = env.input()
                val id = input["id"]?.let(EntityStore::idString)
                val corporate = store.list("customersCorporate").firstOrNull { corporate -> corporate.children("companies").any { it["id"]?.let(EntityStore::idString) == id } }
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: company $id", "NOT_FOUND")
                val companies = corporate.children("companies").map { if (it["id"]?.let(EntityStore::idString) == id) it + (input - "id") else it }
                store.update("customersCorporate", corporate["id"], mapOf("companies" to companies))
                mapOf("company" to companies.first { it["id"]?.let(EntityStore::idString) == id })
            },
            // A corporate customer keeps its companies; a new one gets the next free id.
            "createCompany" to DataFetcher { env ->
                val input = env.input()
                val corporate = store.find("customersCorporate", input["customerCorporateId"])
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: corporate customer ${input["customerCorporateId"]}", "NOT_FOUND")
                val id = (store.list("customersCorporate").flatMap { it.children("companies") }.maxOfOrNull { it["id"].toString().toIntOrNull() ?: 0 } ?: 0) + 1
                val company = (input - "customerCorporateId").filterValues { it != null } + ("id" to id.toString())
                store.update("customersCorporate", corporate["id"], mapOf("companies" to corporate.children("companies") + company))
                mapOf("company" to company)
            },
            // A corporate customer keeps its addresses; the first one is its main address.
            "createCustomerAddress" to DataFetcher { env ->
                val input = env.input()
                val corporate = store.find("customersCorporate", input["customerId"])
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: corporate customer ${input["customerId"]}", "NOT_FOUND")
                val id = (store.list("customersCorporate").flatMap { it.children("addresses") }.maxOfOrNull { it["id"].toString().toInt() } ?: 0) + 1
                @Suppress("UNCHECKED_CAST")
                // An address not sent in its full (parsed) form is kept as the CRM keeps it: isFullForm false.
                val address = mapOf("isFullForm" to false) + (input["address"] as Map<String, Any?>).filterValues { it != null } + ("id" to id.toString())
                val addresses = corporate.children("addresses") + address
                store.update("customersCorporate", corporate["id"], mapOf("addresses" to addresses, "mainAddress" to (addresses.firstOrNull { it["isMain"] == true } ?: addresses.first())))
                mapOf("address" to address)
            },
            "editCustomerAddress" to DataFetcher { env ->
                val input = env.input()
                val id = input["id"]?.let(EntityStore::idString)
                val corporate = store.list("customersCorporate").firstOrNull { corporate -> corporate.children("addresses").any { it["id"]?.let(EntityStore::idString) == id } }
                    ?: return@DataFetcher StoreGraphQL.error<Any>(env, "Not found: address $id", "NOT_FOUND")
                val addresses = corporate.children("addresses").map { if (it["id"]?.let(EntityStore::idString) == id) it + input.filterValues { value -> value != null } else it }
                store.update("customersCorporate", corporate["id"], mapOf("addresses" to addresses, "mainAddress" to (addresses.firstOrNull { it["isMain"] == true } ?: addresses.first())))
                mapOf("address" to addresses.first { it["id"]?.let(EntityStore::idString) == id })
            },
            "mgCustomer" to DataFetcher { env ->
                val id = EntityStore.idString(env.getArgument<Any>("id")!!)
                mgCustomer(store.list("mgCustomers").firstOrNull { it["id"]?.let(EntityStore::idString) == id } ?: mapOf("id" to id))
            },
            "updateMgCustomerRelation" to DataFetcher { env ->
                val input = env.input()
                val id = EntityStore.idString(input["id"]!!)
                val saved = store.list("mgCustomers").firstOrNull { it["id"]?.let(EntityStore::idString) == id }
                val relation = if (saved != null) store.update("mgCustomers", saved["id"], mapOf("customerId" to input["customerId"]))!!
                else store.create("mgCustomers", mapOf("customerId" to input["customerId"])).also { it["id"] = id }
                mapOf("mgCustomer" to mgCustomer(relation))
            },
            // Other customers with the same phone or e-mail.
            "customerDuplicates" to DataFetcher { env ->
                val filter = env.getArgument<Map<String, Any?>>("filter")!!
                fun digits(phone: Any?) = phone?.toString()?.filter(Char::isDigit).orEmpty()
                store.list("customers").filter { it["id"]?.let(EntityStore::idString) != filter["customerId"]?.let(EntityStore::idString) }.mapNotNull { customer ->
                    val fields = listOfNotNull(
                        "PHONE".takeIf { digits(filter["phone"]).isNotEmpty() && customer.children("phones").any { digits(it["number"]) == digits(filter["phone"]) } },
                        "EMAIL".takeIf { filter["email"] != null && (customer["email"] as? String).equals(filter["email"].toString(), ignoreCase = true) },
                    )
                    if (fields.isEmpty()) null else mapOf("fields" to fields, "customer" to customer)
                }
            },
        ),
    )

    /** The chat customer with the CRM customer it stands for, which may be seen and edited. */
    private fun mgCustomer(relation: Map<String, Any?>): Map<String, Any?> {
        val customer = relation["customerId"]?.let { store.find("customers", it) }
        return mapOf("id" to relation["id"], "customer" to customer, "actions" to if (customer != null) listOf("CUSTOMER_VIEW", "CUSTOMER_EDIT") else listOf("CUSTOMER_CREATE"))
    }

    /** Places whose name holds the filter's text and whose parent (country, region, city) is the filter's, a page at a time. */
    private fun geo(env: DataFetchingEnvironment, collection: String): Map<String, Any?> {
        val filter = env.getArgument<Map<String, Any?>>("filter").orEmpty()
        val text = filter["text"] as? String
        val places = store.list(collection).filter { place ->
            (text == null || (place["name"] as? String)?.contains(text, ignoreCase = true) == true) &&
                (filter - "text").all { (key, value) -> value == null || place[key]?.let(EntityStore::idString) == EntityStore.idString(value) }
        }
        val order = env.getArgument<Map<String, Any?>>("order")
        val sorted = places.sortedBy { it[order?.get("field") as? String ?: "name"].toString() }.let { if (order?.get("direction") == "DESC") it.reversed() else it }
        val pagination = env.getArgument<Map<String, Any?>>("pagination").orEmpty()
        val limit = (pagination["limit"] as? Number)?.toInt()?.coerceAtLeast(1) ?: 20
        val page = (pagination["page"] as? Number)?.toInt()?.coerceAtLeast(1) ?: 1
        return mapOf(
            "__typename" to "GeoListResponse",
            "list" to sorted.drop((page - 1) * limit).take(limit),
            "pagination" to mapOf("currentPage" to page, "totalPageCount" to (sorted.size + limit - 1) / limit),
        )
    }

    private fun DataFetchingEnvironment.input(): Map<String, Any?> = getArgument<Map<String, Any?>>("input")!!

    /** Of [notifications], those the signed-in user sees: sent to them, or to everyone (no userId). */
    private fun <T : Map<String, Any?>> ownNotifications(env: DataFetchingEnvironment, notifications: List<T>): List<T> {
        val userId = env.graphQlContext.get<Any?>(StoreGraphQL.USER_ID)?.let(EntityStore::idString)
        return notifications.filter { it["userId"] == null || EntityStore.idString(it["userId"]!!) == userId }
    }

    /** A letter as [input] (a SendLetterInput) makes it: its sender's address, the template's subject and text where none is typed. */
    private fun letterOf(input: Map<String, Any?>): Map<String, Any?> {
        val template = input["templateId"]?.let { store.find("letterTemplates", it) }
        val sender = input["senderId"]?.let { store.find("emailSenders", it) }
        return mapOf(
            "senderString" to sender?.let { listOfNotNull(it["name"], "<${it["email"]}>").joinToString(" ") },
            "recipient" to input["recipient"],
            "theme" to ((input["subject"] as String?)?.takeIf { it.isNotBlank() } ?: template?.get("subject")),
            "preheader" to input["preheader"],
            "body" to ((input["text"] as String?)?.takeIf { it.isNotBlank() } ?: template?.get("text")),
        )
    }

    /** The order's stored fields from what the app sends: codes become the ids the store keeps, sums are worked out. */
    private fun orderFields(input: Map<String, Any?>): Map<String, Any?> {
        val fields = LinkedHashMap(input.filterValues { it != null })
        listOf("site" to "sites", "status" to "statuses", "orderType" to "orderTypes").forEach { (key, collection) ->
            (fields.remove(key) as? String)?.let { code -> fields[key + "Id"] = store.findBy(collection, "code", code)?.get("id") }
        }
        (fields.remove("deliveryTypeId"))?.let { fields["deliveryType"] = store.find("deliveryTypes", it) }
        (fields.remove("shipmentStore") as? String)?.let { code -> fields["shipmentStore"] = store.findBy("stores", "code", code) }
        // Custom field values come as code to value (a multiple choice's element codes) and are kept as
        // the order's values by code; a field sent without a value has none.
        (fields["customFields"] as? Map<*, *>)?.let { values ->
            fields["customFields"] = values.filterValues { it != null }.map { (code, value) -> mapOf("code" to code, "value" to value) }
        }
        // The payments as the app holds them; a saved one keeps what only the CRM holds (its invoices).
        @Suppress("UNCHECKED_CAST")
        (fields["payments"] as? List<Map<String, Any?>>)?.let { sent ->
            val stored = (store.find("orders", input["id"])?.get("payments") as? List<Map<String, Any?>>).orEmpty()
            fields["payments"] = sent.map { payment -> stored.firstOrNull { it["id"]?.toString() == payment["id"]?.toString() }.orEmpty() + payment }
        }
        // The sums are of the order as it is after the change: an edit sends only what it changes.
        val order = store.find("orders", input["id"]).orEmpty() + fields
        @Suppress("UNCHECKED_CAST")
        val products = (order["orderProducts"] as? List<Map<String, Any?>>).orEmpty()
        fun amount(money: Any?): Double = ((money as? Map<*, *>)?.get("amount") as? Number)?.toDouble() ?: 0.0
        val summ = products.sumOf { amount(it["initialPrice"]) * ((it["quantity"] as? Number)?.toDouble() ?: 0.0) }
        // The personal-discount privilege takes the customer's personal discount off too.
        val personal = if (order["privilegeType"] == "PERSONAL_DISCOUNT") (store.find("customers", order["customerId"])?.get("personalDiscount") as? Number)?.toDouble() ?: 0.0 else 0.0
        val discount = amount(order["discountManualAmount"]) + summ * (((order["discountManualPercent"] as? Number)?.toDouble() ?: 0.0) + personal) / 100
        val currency = products.firstNotNullOfOrNull { (it["initialPrice"] as? Map<*, *>)?.get("currency") } ?: "USD"
        if (listOf("orderProducts", "deliveryCost", "discountManualAmount", "discountManualPercent", "privilegeType").any(fields::containsKey)) {
            fields["summ"] = mapOf("amount" to summ, "currency" to currency)
            fields["summaryDiscount"] = mapOf("amount" to discount, "currency" to currency)
            fields["totalSumm"] = mapOf("amount" to summ - discount + amount(order["deliveryCost"]), "currency" to currency)
        }
        return fields
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>?.children(key: String): List<Map<String, Any?>> = (this?.get(key) as? List<Map<String, Any?>>).orEmpty()

    private fun contactFields(corporate: Map<String, Any?>, input: Map<String, Any?>): Map<String, Any?> {
        val fields = LinkedHashMap(input.filterValues { it != null } - "customerCorporateId")
        @Suppress("UNCHECKED_CAST")
        (fields.remove("customer") as? Map<String, Any?>)?.let { person ->
            // The person's fields go to the customer the contact names, else to a new one.
            val stored = graphql.stored(person, graphql.graphQL.graphQLSchema.getObjectType("Customer"))
            fields["customerId"] = (fields["customerId"]?.let { store.update("customers", it, stored) } ?: store.create("customers", stored + ("type" to "CONTACT")))["id"]
        }
        fields.remove("customerId")?.let { fields["customer"] = store.find("customers", it) }
        (fields.remove("companyIds") as? List<*>)?.let { ids ->
            fields["companies"] = corporate.children("companies").filter { company -> ids.any { it?.let(EntityStore::idString) == company["id"]?.let(EntityStore::idString) } }
        }
        return fields
    }

    private fun tagLinks(taggableId: Any?, type: Any?): List<Map<String, Any?>> =
        store.list("tagLinks").filter { it["taggableId"]?.let(EntityStore::idString) == taggableId?.let(EntityStore::idString) && it["type"] == type }
            .map { link -> link + mapOf("tag" to store.find("tags", link["tagId"])) }

    private fun tagLink(taggableId: Any?, type: Any?, tagId: Any?): Map<String, Any?>? =
        tagLinks(taggableId, type).firstOrNull { it["tagId"]?.let(EntityStore::idString) == tagId?.let(EntityStore::idString) }

    /** The id of the account's tag named [name], created (grey, of [type]) when there is none: the CRM makes a tag when one is linked by name. */
    private fun tagNamed(name: Any?, type: Any?): Any? =
        (store.findBy("tags", "name", name) ?: store.create("tags", mapOf("name" to name, "colorCode" to "GREY", "type" to listOf(type))))["id"]

    private fun attachTags(taggableId: Any?, type: Any?, tagIds: List<*>) {
        val typename = mapOf("CUSTOMER" to "CustomerTagLink", "CALL" to "CallTagLink", "TASK" to "TaskTagLink")[type]
        tagIds.filter { id -> tagLinks(taggableId, type).none { it["tagId"]?.let(EntityStore::idString) == id?.let(EntityStore::idString) } }
            .forEach { id -> store.create("tagLinks", mapOf("taggableId" to taggableId, "callId" to taggableId, "customerId" to taggableId.takeIf { type == "CUSTOMER" }, "type" to type, "tagId" to id, "attached" to true, "createdByAi" to false, "__typename" to typename)) }
    }

    init {
        store.creationDefaults["orders"] = { order ->
            if (order["number"] == null) order["number"] = "${order["id"]}A"
            if (order["statusId"] == null) order["statusId"] = store.findBy("statuses", "code", "new")?.get("id")
            order.putIfAbsent("orderProducts", emptyList<Any>())
            order.putIfAbsent("payments", emptyList<Any>())
            if (order["orderProducts"] == null) order["orderProducts"] = emptyList<Any>()
        }
        store.creationDefaults["customers"] = { customer ->
            listOf("vip", "bad").forEach { if (customer[it] == null) customer[it] = false }
            if (customer["phones"] == null) customer["phones"] = emptyList<Any>()
        }
        // A person is a customer of their own (CUSTOMER) unless made as a corporate customer's contact (CONTACT).
        store.derivedFields["customers"] = { customer -> if (customer["type"] == null) customer["type"] = "CUSTOMER" }
        store.list("customers").forEach { store.update("customers", it["id"], emptyMap()) }
        store.creationDefaults["tasks"] = { task -> if (task["complete"] == null) task["complete"] = false }
        // A task's status (the filter's TaskStatus) and the time it was completed follow "complete".
        store.derivedFields["tasks"] = { task ->
            task["status"] = if (task["complete"] == true) "COMPLETED" else "PERFORMING"
            if (task["complete"] != true) task["completedAt"] = null
            else if (task["completedAt"] == null) task["completedAt"] = java.time.OffsetDateTime.now().withNano(0).toString()
        }
        store.list("tasks").forEach { store.update("tasks", it["id"], emptyMap()) }
        store.derivedFields["notifications"] = { notification -> notification["unread"] = notification["read"] != true }
        store.list("notifications").forEach { store.update("notifications", it["id"], emptyMap()) }
        store.creationDefaults["tickets"] = { ticket ->
            ticket["status"] = "OPEN"
            val now = java.time.OffsetDateTime.now().withNano(0).toString()
            ticket.putIfAbsent("createdAt", now)
            // The ticket's message opens its conversation.
            (ticket["message"] as? String)?.let { text ->
                store.create("ticketMessages", mapOf("ticketId" to ticket["id"], "createdAt" to now, "text" to text))
            }
        }
    }

    /** localhost:port, where it listens; a user types [NAME] as the CRM address. */
    val host: String get() = "${server.hostName}:${server.port}"

    val url: HttpUrl get() = server.url("/")

    fun start(): CrmServer {
        StandInTls.installTrustStore()
        server.useHttps(StandInTls.serverSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                (if (System.getProperty("standins.trace") != null) println("CRM <- ${request.method} ${request.path}") else Unit).let { handle(request) }
            } catch (e: Exception) {
                json(500, mapOf("code" to "internal_error", "message" to e.toString()))
            }
        }
        server.start(InetAddress.getByName("localhost"), 0)
        StandInRouting.install()
        StandInRouting.register(NAME, server.port)
        store.obj("settings").putAll(mapOf("domain" to "https://$NAME", "publicUrl" to "https://$NAME"))
        return this
    }

    fun shutdown() {
        server.shutdown()
    }

    /** Test control: the licence state the account reports. Nothing else changes it. */
    fun setLicence(paid: Boolean, lastDay: LocalDate) {
        licence = Licence(paid, lastDay)
    }

    /** Test control: the second-factor code last sent to a login (as a user would read it). */
    fun lastSecondFactorCode(login: String): String? = secondFactorCodes[login]?.code

    /** Test control: an SSO sign-in of a user produced this code (as the SSO host would). */
    fun issueSsoCode(login: String): String = token().also { ssoCodes[it] = login }

    /** Test control: every token of the user stops working and reports token_revoked. */
    fun revokeTokens(userId: String) {
        accessTokens.entries.filter { it.value.userId == userId }.forEach { revokedTokens += it.key; accessTokens.remove(it.key) }
        refreshTokens.entries.filter { it.value == userId }.forEach { revokedTokens += it.key; refreshTokens.remove(it.key) }
    }

    /** Test control: every access token runs out now (refresh tokens stay valid). */
    fun expireAccessTokens() {
        accessTokens.replaceAll { _, grant -> Grant(grant.userId, 0) }
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return json(400, error("invalid_request", "No path"))
        return when {
            request.method == "GET" && path == "/api/system-info" -> json(200, systemInfo())
            request.method == "GET" && path == "/app/api" -> json(200, mapOf("success" to true))
            request.method == "POST" && path == "/oauth/v2/2fa/password/send" -> sendPasswordSecondFactor(request)
            request.method == "POST" && path == "/oauth/v2/2fa/sso/send" -> sendSsoSecondFactor(request)
            request.method == "POST" && path == "/oauth/v2/token" -> token(request)
            request.method == "POST" && (path == "/app/api/graphql" || path == "/app/api") -> graphql(request)
            request.method == "GET" && PLATE_PATH.matches(path) -> orderPlate(request, PLATE_PATH.find(path)!!.groupValues)
            request.method == "GET" && RECORD_PATH.matches(path) -> callRecord(request, RECORD_PATH.find(path)!!.groupValues)
            request.method == "GET" && path.startsWith("/files/") -> attachmentFile(request, path.removePrefix("/files/"))
            else -> json(404, error("not_found", "No route ${request.method} $path"))
        }
    }

    private fun systemInfo(): Map<String, Any?> {
        val account = store.obj("account")
        return mapOf(
            "success" to true,
            "technicalHost" to NAME,
            "domain" to NAME,
            "publicUrl" to "https://$NAME",
            "name" to account["name"],
            "version" to account["version"],
            "creationDate" to account["creationDate"],
            "ssoEnabled" to account["ssoEnabled"],
        )
    }

    /**
     * Keeps a change of the customers [order] links to (from [before]) in its history with both
     * customers, which the app's history links to: the corporate customer as "customer", the
     * person as "contact" in a corporate order and as "customer" otherwise.
     */
    private fun customerChanges(order: Map<String, Any?>, manager: Map<String, Any?>?, before: Map<String, Any?>) {
        fun person(id: Any?) = id?.let { store.find("customers", it) }?.let { it + ("__typename" to "Customer") }
        fun corporate(id: Any?) = id?.let { store.find("customersCorporate", it) }?.let { it + ("__typename" to "CustomerCorporate") }
        fun name(customer: Map<String, Any?>?) = customer?.let {
            (it["nickName"] ?: listOfNotNull(it["lastName"], it["firstName"]).joinToString(" ")).toString()
        }
        if (before["customerCorporateId"]?.let(EntityStore::idString) != order["customerCorporateId"]?.let(EntityStore::idString)) {
            val old = corporate(before["customerCorporateId"])
            val new = corporate(order["customerCorporateId"])
            historyEntry(order, manager, "customer", name(old), name(new), mapOf("oldCustomer" to old, "newCustomer" to new))
        }
        if (before["customerId"]?.let(EntityStore::idString) != order["customerId"]?.let(EntityStore::idString)) {
            val old = person(before["customerId"])
            val new = person(order["customerId"])
            val (field, oldKey, newKey) = if (order["customerCorporateId"] != null) Triple("contact", "oldContact", "newContact")
            else Triple("customer", "oldCustomer", "newCustomer")
            historyEntry(order, manager, field, name(old), name(new), mapOf(oldKey to old, newKey to new))
        }
    }

    /** Keeps the change of [order]'s status from [oldStatusId] to [newStatusId] in its history, with the [comment] made with it. */
    private fun statusChange(order: Map<String, Any?>, manager: Map<String, Any?>?, oldStatusId: Any?, newStatusId: Any?, comment: Any?) {
        val oldStatus = store.find("statuses", oldStatusId)
        val status = store.find("statuses", newStatusId)
        historyEntry(order, manager, "status", oldStatus?.get("name")?.toString(), status?.get("name")?.toString(), mapOf("oldStatus" to oldStatus, "newStatus" to status, "comment" to comment))
    }

    /** Keeps one change of [order] in its history: [field] went from [oldValue] to [newValue], made by [manager] (or by the API without one). */
    private fun historyEntry(order: Map<String, Any?>, manager: Map<String, Any?>?, field: String, oldValue: String?, newValue: String?, extra: Map<String, Any?> = emptyMap()) {
        store.create("orderHistory", mapOf(
            "orderId" to order["id"],
            "createdAt" to java.time.OffsetDateTime.now().withNano(0).toString(),
            "sourceType" to if (manager != null) "MANAGER" else "API",
            "manager" to manager,
            "fieldName" to field,
            "oldValue" to oldValue,
            "newValue" to newValue,
        ) + extra)
    }

    private fun userByLogin(login: String?): MutableMap<String, Any?>? =
        login?.let { store.list("users").firstOrNull { user -> (user["email"] as? String).equals(it, ignoreCase = true) } }

    private class SentCode(val code: String, val sentAtMillis: Long)

    /**
     * Sends a second-factor code: 4 digits by SMS to a user with a phone, else 6 by e-mail. Within
     * a minute of the last one nothing is sent and the seconds left are reported.
     */
    private fun sendSecondFactor(user: Map<String, Any?>): MockResponse {
        val email = user["email"] as String
        val now = System.currentTimeMillis()
        secondFactorCodes[email]?.let { last ->
            val secondsLeft = RESEND_SECONDS - (now - last.sentAtMillis) / 1000
            if (secondsLeft > 0) {
                return json(200, mapOf("success" to true, "isSmsSent" to false, "isEmailSent" to false, "secondsLeft" to secondsLeft))
            }
        }
        val bySms = !(user["phone"] as? String).isNullOrEmpty()
        val code = if (bySms) (random.nextInt(9000) + 1000).toString() else (random.nextInt(900000) + 100000).toString()
        secondFactorCodes[email] = SentCode(code, now)
        return json(200, mapOf(
            "success" to true,
            "isSmsSent" to bySms,
            "isEmailSent" to !bySms,
            "secondsLeft" to RESEND_SECONDS,
            "sentTo" to if (bySms) maskPhone(user["phone"] as String) else email,
        ))
    }

    private fun sendPasswordSecondFactor(request: RecordedRequest): MockResponse {
        val body = jsonBody(request) ?: return json(400, error("invalid_request", "JSON body expected"))
        val login = (body["username"] ?: body["login"]) as? String
        val user = userByLogin(login)
        if (user == null || user["password"] != body["password"]) {
            return json(400, error("invalid_grant", "Invalid username and password combination"))
        }
        if (user["enabled"] == false) return json(400, error("2fa_disabled_user", "The user is disabled"))
        return sendSecondFactor(user)
    }

    private fun sendSsoSecondFactor(request: RecordedRequest): MockResponse {
        val body = jsonBody(request) ?: return json(400, error("invalid_request", "JSON body expected"))
        val login = ssoCodes[body["code"] as? String] ?: return json(400, error("invalid_grant", "Invalid SSO code"))
        return sendSecondFactor(userByLogin(login)!!)
    }

    private fun token(request: RecordedRequest): MockResponse {
        val form = formBody(request)
        if (form["client_id"].isNullOrEmpty() || form["client_secret"].isNullOrEmpty()) {
            return json(400, error("invalid_client", "Client credentials are missing"))
        }
        val user: Map<String, Any?> = when (form["grant_type"]) {
            "password" -> {
                val found = userByLogin(form["username"])
                if (found == null || found["password"] != form["password"]) {
                    return json(400, error("invalid_grant", "Invalid username and password combination"))
                }
                found
            }
            "refresh_token" -> {
                val refreshToken = form["refresh_token"]
                if (refreshToken != null && refreshToken in revokedTokens) {
                    return json(401, error("token_revoked", "The refresh token was revoked"))
                }
                val userId = refreshToken?.let { refreshTokens.remove(it) }
                    ?: return json(400, error("invalid_grant", "Invalid refresh token"))
                return json(200, issueTokens(userId))
            }
            "sso", "sso_code", "authorization_code" -> {
                // The code is used up only by a grant that succeeds (a second factor may come first).
                val login = form["code"]?.let { ssoCodes[it] }
                    ?: return json(400, error("invalid_grant", "Invalid SSO code"))
                userByLogin(login)!!
            }
            else -> return json(400, error("unsupported_grant_type", "Unsupported grant type ${form["grant_type"]}"))
        }
        if (user["enabled"] == false) {
            return json(400, error("disabled_user", "The user is disabled"))
        }
        if (user["twoFactor"] == true) {
            val email = user["email"] as String
            val code = form["2fa_code"]
            when {
                code.isNullOrEmpty() -> {
                    val useCode = if (form["grant_type"] == "password") "2fa_use_password" else "2fa_use_sso"
                    return json(400, error(useCode, "A second-factor code is required"))
                }
                code != secondFactorCodes[email]?.code -> return json(400, error("2fa_invalid_code", "Invalid second-factor code"))
                else -> secondFactorCodes.remove(email)
            }
        }
        form["code"]?.let { ssoCodes.remove(it) }
        return json(200, issueTokens(user["id"] as String))
    }

    private fun issueTokens(userId: String): Map<String, Any?> {
        val access = token()
        val refresh = token()
        accessTokens[access] = Grant(userId, System.currentTimeMillis() + accessTokenLifetimeSeconds * 1000)
        refreshTokens[refresh] = userId
        return mapOf(
            "access_token" to access,
            "expires_in" to accessTokenLifetimeSeconds,
            "token_type" to "bearer",
            "refresh_token" to refresh,
        )
    }

    private fun graphql(request: RecordedRequest): MockResponse {
        val authorization = request.getHeader("Authorization")
        val accessToken = authorization?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)
            ?: return json(401, error("unauthorized", "An access token is required"))
        if (accessToken in revokedTokens) return json(401, error("token_revoked", "The access token was revoked"))
        val grant = accessTokens[accessToken] ?: return json(401, error("invalid_token", "Invalid access token"))
        if (grant.expiresAtMillis < System.currentTimeMillis()) return json(401, error("token_expired", "The access token expired"))
        val isMultipart = request.getHeader("Content-Type")?.startsWith("multipart/form-data", ignoreCase = true) == true
        val body = (if (isMultipart) multipartBody(request) else jsonBody(request))
            ?: return json(400, mapOf("errors" to listOf(mapOf("message" to "A JSON body with a query is expected"))))
        val query = body["query"] as? String
            ?: return json(400, mapOf("errors" to listOf(mapOf("message" to "A JSON body with a query is expected"))))
        @Suppress("UNCHECKED_CAST")
        val result = graphql.execute(
            query,
            body["operationName"] as? String,
            body["variables"] as? Map<String, Any?>,
            mapOf(StoreGraphQL.USER_ID to grant.userId),
        )
        return json(200, result)
    }

    /** Count, total, average and margin of the orders, in the currency asked for or the orders' own. */
    private fun orderFigures(orders: List<Map<String, Any?>>, env: graphql.schema.DataFetchingEnvironment): Map<String, Any?> {
        fun amount(order: Map<String, Any?>, field: String) = ((order[field] as? Map<*, *>)?.get("amount") as? Number)?.toDouble() ?: 0.0
        val currency = env.getArgument<String?>("currency")
            ?: orders.firstNotNullOfOrNull { (it["totalSumm"] as? Map<*, *>)?.get("currency") as? String } ?: "USD"
        val total = orders.sumOf { amount(it, "totalSumm") }
        fun money(value: Double) = mapOf("amount" to value, "currency" to currency)
        return mapOf(
            "count" to orders.size,
            "totalSumm" to money(total),
            "averageSumm" to money(if (orders.isEmpty()) 0.0 else total / orders.size),
            "marginSumm" to money(orders.sumOf { amount(it, "marginSumm") }),
        )
    }

    private fun editTicket(env: graphql.schema.DataFetchingEnvironment, fields: Map<String, Any?>): Any? {
        val id = env.getArgument<Any?>("ticketId")
        val ticket = store.update("tickets", id, fields.filterValues { it != null })
            ?: return StoreGraphQL.error<Any>(env, "Not found: ticket $id", "NOT_FOUND")
        return mapOf("ticket" to ticket)
    }

    private fun accountData(): Map<String, Any?> {
        val current = licence
        val account = store.obj("account")
        return LinkedHashMap(account).apply {
            put("isPaid", current.paid)
            put("isTrial", !current.paid)
            put("lastLicenseDay", current.lastDay.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            put("leftDays", ChronoUnit.DAYS.between(LocalDate.now(), current.lastDay).toInt())
        }
    }

    /**
     * The year's figures: the orders, customers and managers ones worked out from the store, the
     * mailing and chat ones as the seed's "yearStatistics" holds them.
     */
    private fun aggregatedStatistics(): Map<String, Any?> {
        val orders = store.list("orders")
        fun sum(order: Map<String, Any?>) = ((order["totalSumm"] as? Map<*, *>)?.get("amount") as? Number)?.toDouble() ?: 0.0
        val total = orders.sumOf(::sum)
        val customerIds = orders.mapNotNull { it["customerId"] }
        return LinkedHashMap(store.obj("yearStatistics")).apply {
            put("currency", store.obj("settings")["currency"] ?: (orders.firstNotNullOfOrNull { it["totalSumm"] as? Map<*, *> })?.get("currency"))
            put("ordersTotalSum", total)
            put("ordersTotalCount", orders.size)
            put("ordersAvgSum", if (orders.isEmpty()) 0.0 else total / orders.size)
            put("repeatSalesCount", customerIds.size - customerIds.toSet().size)
            put("newCustomersCount", store.list("customers").size)
            put("topOrdersBySum", orders.sortedByDescending(::sum).take(3))
            put("topMonthsByOrdersSum", orders.groupBy { (it["createdAt"] as? String)?.take(7) }.filterKeys { it != null }
                .entries.sortedByDescending { entry -> entry.value.sumOf(::sum) }.take(3).map { "${it.key}-01" })
            put("topManagersByOrdersAvgDuration", orders.mapNotNull { it["managerId"] }.distinct().mapNotNull { store.find("users", it) })
        }
    }

    /** An unpaid licence whose last day has passed freezes the account. */
    private fun isFrozen(): Boolean = licence.let { !it.paid && it.lastDay.isBefore(LocalDate.now()) }

    private fun token(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun maskPhone(phone: String?): String? = phone?.let { if (it.length > 4) "*".repeat(it.length - 4) + it.takeLast(4) else it }

    @Suppress("UNCHECKED_CAST")
    /**
     * A GraphQL multipart request (an upload): its "operations" part is the JSON body and its "map"
     * part names, for each file part, the variable paths the file takes (e.g.
     * "variables.input.files.0"); a file goes there as its name, size and type. Null when the
     * request is no such request.
     */
    private fun multipartBody(request: RecordedRequest): Map<String, Any?>? = try {
        val boundary = request.getHeader("Content-Type")!!.substringAfter("boundary=").trim('"')
        var operations: Any? = null
        var map: Map<*, *> = emptyMap<String, Any?>()
        val files = HashMap<String, Map<String, Any?>>()
        okhttp3.MultipartReader(request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("""name="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: continue
                val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val content = part.body.readByteArray()
                when {
                    filename != null -> files[name] = mapOf("filename" to filename, "size" to content.size, "type" to part.headers["Content-Type"], "content" to content)
                    name == "operations" -> operations = Json.parse(String(content, Charsets.UTF_8))
                    name == "map" -> map = Json.parse(String(content, Charsets.UTF_8)) as Map<*, *>
                }
            }
        }
        for ((fileName, paths) in map) {
            for (path in paths as List<*>) {
                operations = withValueAt(operations, path.toString().split('.'), files[fileName])
            }
        }
        @Suppress("UNCHECKED_CAST")
        operations as? Map<String, Any?>
    } catch (e: Exception) {
        null
    }

    /** [root] with [value] put at [path] (map keys and list indices), as a copy. */
    private fun withValueAt(root: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val key = path.first()
        return when (root) {
            is List<*> -> root.toMutableList().also { list ->
                val index = key.toInt()
                list[index] = withValueAt(list[index], path.drop(1), value)
            }
            is Map<*, *> -> LinkedHashMap<Any?, Any?>(root).also { it[key] = withValueAt(root[key], path.drop(1), value) }
            else -> mapOf(key to withValueAt(null, path.drop(1), value))
        }
    }

    private fun jsonBody(request: RecordedRequest): Map<String, Any?>? = try {
        Json.parse(request.body.readUtf8()) as? Map<String, Any?>
    } catch (e: Exception) {
        null
    }

    private fun formBody(request: RecordedRequest): Map<String, String> =
        request.body.readUtf8().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            java.net.URLDecoder.decode(name, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
        }

    /**
     * A payment action (the mutation field's name says which) on the order's payment: generating the
     * link issues a new pending invoice with a link; approving captures the latest invoice, cancelling
     * cancels it and refunding refunds it in full. Answers the payment as it is then.
     */
    @Suppress("UNCHECKED_CAST")
    private fun paymentAction(env: graphql.schema.DataFetchingEnvironment): Any? {
        val orderId = env.getArgument<Any?>("orderId")
        val id = env.getArgument<Any?>("id")
        val order = store.find("orders", orderId)
            ?: return StoreGraphQL.error<Any>(env, "Not found: order $orderId", "NOT_FOUND")
        val payments = (order["payments"] as? List<*>).orEmpty().map { (it as Map<String, Any?>).toMutableMap() }
        val payment = payments.firstOrNull { it["id"].toString() == id.toString() }
            ?: return StoreGraphQL.error<Any>(env, "Not found: payment $id", "NOT_FOUND")
        val invoices = (payment["invoices"] as? List<*>).orEmpty().map { (it as Map<String, Any?>).toMutableMap() }.toMutableList()
        val now = java.time.LocalDateTime.now().withNano(0).toString()
        val action = env.field.name
        if (action == "generatePaymentLink") {
            val invoiceId = "$orderId-$id-${invoices.size + 1}"
            invoices += mutableMapOf(
                "id" to invoiceId, "status" to "PENDING", "amount" to payment["amount"], "createdAt" to now,
                "link" to "https://pay.$NAME/invoice/$invoiceId", "cancellable" to true, "refundable" to false,
            )
        } else {
            val invoice = invoices.maxByOrNull { it["createdAt"].toString() }
                ?: return StoreGraphQL.error<Any>(env, "The payment $id has no invoice", "NO_INVOICE")
            when (action) {
                "approvePayment" -> invoice += mapOf("status" to "SUCCEEDED", "cancellable" to false, "refundable" to true)
                "cancelPayment" -> invoice += mapOf("status" to "CANCELED", "cancellable" to false, "refundable" to false)
                else -> {
                    val refunds = (invoice["refunds"] as? List<*>).orEmpty() + mapOf(
                        "id" to "${invoice["id"]}-refund", "createdAt" to now, "status" to "SUCCEEDED", "sum" to invoice["amount"],
                    )
                    invoice += mapOf("status" to "REFUND_SUCCEEDED", "refundable" to false, "refunds" to refunds)
                }
            }
        }
        payment["invoices"] = invoices
        store.update("orders", orderId, mapOf("payments" to payments))
        return mapOf("payment" to payment)
    }

    private fun error(code: String, message: String): Map<String, Any?> =
        mapOf("error" to code, "error_description" to message, "code" to code, "message" to message)

    /** The 401 answer to a request that brings no valid access token ("Authorization: Bearer <token>"); null for a signed-in user. */
    private fun refusal(request: RecordedRequest): MockResponse? {
        val accessToken = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)
        val grant = accessTokens[accessToken ?: ""] ?: return json(401, error("invalid_token", "Invalid access token"))
        return if (grant.expiresAtMillis < System.currentTimeMillis()) json(401, error("token_expired", "The access token expired")) else null
    }

    /** A print form ([groups]: path, order id, plate id) filled in for an order, as a text document; a signed-in user only. */
    private fun orderPlate(request: RecordedRequest, groups: List<String>): MockResponse {
        refusal(request)?.let { return it }
        val order = store.find("orders", groups[1]) ?: return json(404, error("not_found", "No order ${groups[1]}"))
        val plate = store.list("letterTemplateOrderPlates").firstOrNull { it["id"] == groups[2] }
            ?: return json(404, error("not_found", "No print form ${groups[2]}"))
        return MockResponse().setResponseCode(200)
            .setHeader("Content-Type", "text/plain; charset=utf-8")
            .setHeader("Content-Disposition", "attachment; filename=\"${plate["name"]} ${order["number"]}.txt\"")
            .setBody("${plate["name"]}: ${order[plate["id"]] ?: ""}\nOrder ${order["number"]}\n")
    }

    /** A call's record ([groups]: path, call id) where its recordUrl points, as a WAV of silence as long as the call; a signed-in user only. */
    private fun callRecord(request: RecordedRequest, groups: List<String>): MockResponse {
        refusal(request)?.let { return it }
        val call = store.find("calls", groups[1])?.takeIf { it["recordUrl"] == groups[0] }
            ?: return json(404, error("not_found", "No record of call ${groups[1]}"))
        // 8 kHz, 8-bit mono PCM: one byte a sample, 0x80 is silence
        val samples = 8000 * ((call["duration"] as? Number)?.toInt() ?: 0)
        val wav = okio.Buffer().writeUtf8("RIFF").writeIntLe(36 + samples).writeUtf8("WAVEfmt ").writeIntLe(16)
            .writeShortLe(1).writeShortLe(1).writeIntLe(8000).writeIntLe(8000).writeShortLe(1).writeShortLe(8)
            .writeUtf8("data").writeIntLe(samples).write(ByteArray(samples) { 0x80.toByte() })
        return MockResponse().setResponseCode(200)
            .setHeader("Content-Type", "audio/wav")
            .setHeader("Content-Disposition", "attachment; filename=\"call-${call["id"]}.wav\"")
            .setBody(wav)
    }

    /** An attachment's file where its url points (/files/{file id}): the bytes it was uploaded with (the seed's as text); a signed-in user only. */
    private fun attachmentFile(request: RecordedRequest, fileId: String): MockResponse {
        refusal(request)?.let { return it }
        val file = store.list("attachments").mapNotNull { it["file"] as? Map<*, *> }.firstOrNull { it["id"]?.toString() == fileId }
            ?: return json(404, error("not_found", "No file $fileId"))
        val content = file["content"] as? ByteArray ?: file["content"]?.toString().orEmpty().toByteArray()
        return MockResponse().setResponseCode(200)
            .setHeader("Content-Type", file["type"] ?: "application/octet-stream")
            .setBody(okio.Buffer().write(content))
    }

    private fun json(status: Int, body: Any?): MockResponse =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body))

    companion object {
        /** The REST address of an order's print form: /app/api/orders/{orderId}/plates/{plateId}. */
        private val PLATE_PATH = Regex("/app/api/orders/([^/]+)/plates/([^/]+)")

        /** The address of a call's record, as the seed's recordUrl gives it: /app/api/calls/{callId}/record. */
        private val RECORD_PATH = Regex("/app/api/calls/([^/]+)/record")

        /** The host name (no port) the app reaches this stand-in by, through StandInRouting. */
        const val NAME = "crm.localhost"

        private const val RESEND_SECONDS = 60L

        fun resource(name: String): String =
            (CrmServer::class.java.getResourceAsStream(name) ?: throw IllegalStateException("Missing stand-in resource $name"))
                .bufferedReader().use { it.readText() }
    }
}
