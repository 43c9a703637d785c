/*
 * Converts ProductMessage objects to and from JSON objects using Moshi's streaming reader and
 * writer. The constructor looks up one delegate adapter per field type from the given Moshi
 * instance. fromJson reads keys in any order into local variables and builds the message once the
 * object closes, rejecting required fields that are null or absent. toJson writes all twenty-one
 * keys in a fixed order. No parse state is kept on the instance between calls.
 */
package com.telravia.mobile.model.mg.chat.message

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * Delegate adapters are looked up once here, at construction, and are not looked up again on each
 * read or write.
 */
class ProductMessageJsonAdapter(moshi: com.squareup.moshi.Moshi) :JsonAdapter<ProductMessage>() {
    /**
     * Key table for selectName, where a name's position is the index matched by the when in
     * fromJson. Inserting or reordering entries means renumbering those branches; for example,
     * "deletedBy" sits at index 9 and reaches the nullableAuthorAdapter branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options=
            com.squareup.moshi.JsonReader.Options.of("id", "actions", "article", "author", "chat", "cost",
            "reactions", "editedAt", "deletedAt", "deletedBy", "error", "img", "isPrivate", "isRead", "name",
            "productId", "status", "time", "type", "unit", "url")

    /**
     * Shared by id, name and productId. Its results are null-checked in fromJson because all three
     * fields are required.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The list type is built with Types.newParameterizedType so the lookup carries the
     * MessageAction element type, which a raw List class would not.
     */
    private val nullableListOfMessageActionAdapter: com.squareup.moshi.JsonAdapter<List<MessageAction>?> =
            moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
            MessageAction::class.java), emptySet(), "actions")

    /**
     * One adapter serves article, img, unit and url, all of which are optional.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "article")

    /**
     * Requested with four QueryType qualifiers, each pairing a class with a name. Moshi matches
     * adapters on both the type and the qualifier set, so this adapter must come from a factory
     * that accepts these qualifiers.
     */
    private val authorAdapter: com.squareup.moshi.JsonAdapter<Author> = moshi.adapter(Author::class.java,
            setOf(
        QueryType(kClass = ChatUser::class, name = "User"),
        QueryType(kClass = Bot::class, name = "Bot"),
        QueryType(kClass = Customer.Set1::class, name = "Customer"),
        QueryType(kClass = Channel::class, name = "Channel"),
    )
            , "author")

    /**
     * Required: a null or absent chat fails fromJson.
     */
    private val chatAdapter: com.squareup.moshi.JsonAdapter<Chat.Set2> =
            moshi.adapter(Chat.Set2::class.java, emptySet(), "chat")

    private val nullableCostAdapter: com.squareup.moshi.JsonAdapter<Cost?> =
            moshi.adapter(Cost::class.java, emptySet(), "cost")

    private val nullableListOfMessageReactionAdapter:
            com.squareup.moshi.JsonAdapter<List<MessageReaction>?> =
            moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
            MessageReaction::class.java), emptySet(), "reactions")

    /**
     * Used for both editedAt and deletedAt.
     */
    private val nullableLocalDateTimeAdapter: com.squareup.moshi.JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "editedAt")

    /**
     * Uses the same qualifier set as authorAdapter, so deletedBy goes through the same kind of
     * lookup as author, but a null value is accepted.
     */
    private val nullableAuthorAdapter: com.squareup.moshi.JsonAdapter<Author?> = moshi.adapter(Author::class.java,
            setOf(
        QueryType(kClass = ChatUser::class, name = "User"),
        QueryType(kClass = Bot::class, name = "Bot"),
        QueryType(kClass = Customer.Set1::class, name = "Customer"),
        QueryType(kClass = Channel::class, name = "Channel"),
    )
            ,
            "deletedBy")

    private val nullableMessageErrorAdapter: com.squareup.moshi.JsonAdapter<MessageError?> =
            moshi.adapter(MessageError::class.java, emptySet(), "error")

    /**
     * Shared by isPrivate and isRead, both of which are required.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isPrivate")

    private val messageStatusAdapter: com.squareup.moshi.JsonAdapter<MessageStatus> =
            moshi.adapter(MessageStatus::class.java, emptySet(), "status")

    /**
     * Kept separate from nullableLocalDateTimeAdapter because time is required and its value is
     * null-checked after reading.
     */
    private val localDateTimeAdapter: com.squareup.moshi.JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "time")

    /**
     * Required, and checked for null in the same way as status.
     */
    private val messageTypeAdapter: com.squareup.moshi.JsonAdapter<MessageType> =
            moshi.adapter(MessageType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<ProductMessage>? = null

    /**
     * Returns the fixed text GeneratedJsonAdapter(ProductMessage); 36 is only the builder's
     * starting capacity.
     */
    override fun toString(): String =
            buildString(36) {
        append("GeneratedJsonAdapter(").append("ProductMessage").append(')')
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object. Every field starts as
     * null and stays null if its key never appears. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): ProductMessage {
        var id: String? = null
        var actions: List<MessageAction>? = null
        var article: String? = null
        var author: Author? = null
        var chat: Chat.Set2? = null
        var cost: Cost? = null
        var reactions: List<MessageReaction>? = null
        var editedAt: LocalDateTime? = null
        var deletedAt: LocalDateTime? = null
        var deletedBy: Author? = null
        var error: MessageError? = null
        var img: String? = null
        var isPrivate: Boolean? = null
        var isRead: Boolean? = null
        var name: String? = null
        var productId: String? = null
        var status: MessageStatus? = null
        var time: LocalDateTime? = null
        var type: MessageType? = null
        var unit: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            // For example, {"id":"7","extra":1} yields 0 and then -1.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value are consumed, so keys unknown to this class are
                    // ignored instead of stopping the parse.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // This is distinct from the missingProperty failure raised after the loop when
                    // the key never appears.
                    if (id == null) throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    continue
                }
                1 -> {
                    // Optional fields accept null, so no check follows.
                    actions = nullableListOfMessageActionAdapter.fromJson(reader)
                    continue
                }
                2 -> {
                    article = nullableStringAdapter.fromJson(reader)
                    continue
                }
                3 -> {
                    author = authorAdapter.fromJson(reader)
                    if (author == null) throw com.squareup.moshi.internal.Util.unexpectedNull("author", "author",
                    reader)
                    continue
                }
                4 -> {
                    chat = chatAdapter.fromJson(reader)
                    if (chat == null) throw com.squareup.moshi.internal.Util.unexpectedNull("chat", "chat",
                    reader)
                    continue
                }
                5 -> {
                    cost = nullableCostAdapter.fromJson(reader)
                    continue
                }
                6 -> {
                    reactions = nullableListOfMessageReactionAdapter.fromJson(reader)
                    continue
                }
                7 -> {
                    editedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    continue
                }
                8 -> {
                    deletedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                    continue
                }
                9 -> {
                    // Unlike author, deletedBy may be null or absent.
                    deletedBy = nullableAuthorAdapter.fromJson(reader)
                    continue
                }
                10 -> {
                    error = nullableMessageErrorAdapter.fromJson(reader)
                    continue
                }
                11 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    continue
                }
                12 -> {
                    isPrivate = booleanAdapter.fromJson(reader)
                    if (isPrivate == null) throw com.squareup.moshi.internal.Util.unexpectedNull("isPrivate",
                    "isPrivate", reader)
                    continue
                }
                13 -> {
                    isRead = booleanAdapter.fromJson(reader)
                    if (isRead == null) throw com.squareup.moshi.internal.Util.unexpectedNull("isRead", "isRead",
                    reader)
                    continue
                }
                14 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name",
                    reader)
                    continue
                }
                15 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) throw com.squareup.moshi.internal.Util.unexpectedNull("productId",
                    "productId", reader)
                    continue
                }
                16 -> {
                    status = messageStatusAdapter.fromJson(reader)
                    if (status == null) throw com.squareup.moshi.internal.Util.unexpectedNull("status", "status",
                    reader)
                    continue
                }
                17 -> {
                    time = localDateTimeAdapter.fromJson(reader)
                    if (time == null) throw com.squareup.moshi.internal.Util.unexpectedNull("time", "time",
                    reader)
                    continue
                }
                18 -> {
                    type = messageTypeAdapter.fromJson(reader)
                    if (type == null) throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type",
                    reader)
                    continue
                }
                19 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    continue
                }
                20 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    continue
                }
            }
        }
        // Closing the object after the loop leaves the reader positioned past this object for
        // whatever the caller reads next.
        reader.endObject()
        // Any required field still null at this point never appeared in the input. For example, an
        // object without "chat" reads to its end and then throws missingProperty for chat.
        // Optional fields pass through unchanged.
        return ProductMessage(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            actions = actions,
            article = article,
            author = author ?: throw com.squareup.moshi.internal.Util.missingProperty("author", "author",
                    reader),
            chat = chat ?: throw com.squareup.moshi.internal.Util.missingProperty("chat", "chat", reader),
            cost = cost,
            reactions = reactions,
            editedAt = editedAt,
            deletedAt = deletedAt,
            deletedBy = deletedBy,
            error = error,
            img = img,
            isPrivate = isPrivate ?: throw com.squareup.moshi.internal.Util.missingProperty("isPrivate",
                    "isPrivate", reader),
            isRead = isRead ?: throw com.squareup.moshi.internal.Util.missingProperty("isRead", "isRead",
                    reader),
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
            productId = productId ?: throw com.squareup.moshi.internal.Util.missingProperty("productId",
                    "productId", reader),
            status = status ?: throw com.squareup.moshi.internal.Util.missingProperty("status", "status",
                    reader),
            time = time ?: throw com.squareup.moshi.internal.Util.missingProperty("time", "time", reader),
            type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
            unit = unit,
            url = url,
        )
    }

    /**
     * Writes every property in the same order as options, including the optional ones, whose null
     * values are handed to their adapters.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ProductMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write. Otherwise the writer's
        // nesting state no longer matches and a later name or endObject fails.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("actions")
        nullableListOfMessageActionAdapter.toJson(writer, value.actions)
        writer.name("article")
        nullableStringAdapter.toJson(writer, value.article)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("chat")
        chatAdapter.toJson(writer, value.chat)
        writer.name("cost")
        nullableCostAdapter.toJson(writer, value.cost)
        writer.name("reactions")
        nullableListOfMessageReactionAdapter.toJson(writer, value.reactions)
        writer.name("editedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value.editedAt)
        writer.name("deletedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value.deletedAt)
        writer.name("deletedBy")
        nullableAuthorAdapter.toJson(writer, value.deletedBy)
        writer.name("error")
        nullableMessageErrorAdapter.toJson(writer, value.error)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value.isPrivate)
        writer.name("isRead")
        booleanAdapter.toJson(writer, value.isRead)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("status")
        messageStatusAdapter.toJson(writer, value.status)
        writer.name("time")
        localDateTimeAdapter.toJson(writer, value.time)
        writer.name("type")
        messageTypeAdapter.toJson(writer, value.type)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value.unit)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }}
