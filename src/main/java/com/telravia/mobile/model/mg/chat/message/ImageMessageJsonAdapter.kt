/*
 * Converts ImageMessage to and from a JSON object with Moshi, one field at a time. Each child
 * adapter is looked up once from the Moshi instance in the constructor, and both directions reuse
 * it. Reading matches each key against a fixed name table and keeps the last value seen for each
 * field. It builds the message only after the object closes, and it fails when a required field is
 * absent or null. Writing emits all sixteen names in a fixed order and hands each value to its
 * child adapter.
 */
package com.telravia.mobile.model.mg.chat.message

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

class ImageMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ImageMessage>() {

    companion object {

        /**
         * selectName returns the position of the matched key in this list, so this order must
         * match the numbered branches in fromJson. For example, "editedAt" is index 5, and a key
         * not listed gives -1.
         */
        private val options = JsonReader.Options.of(
            "id",
            "actions",
            "author",
            "note",
            "chat",
            "editedAt",
            "deletedAt",
            "deletedBy",
            "error",
            "isPrivate",
            "isRead",
            "items",
            "status",
            "time",
            "type",
            "reactions",
        )

    }

    /**
     * Used only for id, which must be non-null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * The element type is declared non-null, but the result goes into a nullable variable. A JSON
     * null for actions therefore yields a null list rather than an error.
     */
    private val nullableListOfMessageActionAdapter = moshi.adapter<List<MessageAction>>(
        Types.newParameterizedType(List::class.java, MessageAction::class.java), emptySet(), "actions"
    )

    /**
     * The QueryType instances form the qualifier set, so Moshi must supply an adapter registered
     * for exactly that set. Each entry pairs a concrete class with a type name, covering user,
     * bot, customer and channel authors.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val authorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter = moshi.adapter<Author>(
        Author::class.java, setOf(
            QueryType(ChatUser::class, "User"),
            QueryType(Bot::class, "Bot"),
            QueryType(Customer.Set1::class, "Customer"),
            QueryType(Channel::class, "Channel")
        ), "author"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "note")

    private val set2Adapter = moshi.adapter<Chat.Set2>(Chat.Set2::class.java, emptySet(), "chat")

    /**
     * Shared by editedAt and deletedAt, both of which may be null or absent.
     */
    private val nullableLocalDateTimeAdapter =
        moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "editedAt")

    /**
     * Uses the same qualifier set as the author adapter, but the result goes into a nullable slot,
     * so a JSON null or a missing deletedBy is accepted.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val nullableAuthorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter = moshi.adapter<Author?>(
        Author::class.java,
        setOf(
            QueryType(ChatUser::class, "User"),
            QueryType(Bot::class, "Bot"),
            QueryType(Customer.Set1::class, "Customer"),
            QueryType(Channel::class, "Channel")
        ),
        "deletedBy"
    )

    private val nullableMessageErrorAdapter =
        moshi.adapter<MessageError?>(MessageError::class.java, emptySet(), "error")

    /**
     * Shared by isPrivate and isRead, and fromJson rejects a null value for each.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPrivate")

    private val nullableListOfMessageImageItemAdapter = moshi.adapter<List<MessageImageItem>>(
        Types.newParameterizedType(List::class.java, MessageImageItem::class.java),
        emptySet(),
        "items"
    )

    private val messageStatusAdapter =
        moshi.adapter<MessageStatus>(MessageStatus::class.java, emptySet(), "status")

    private val localDateTimeAdapter = moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "time")

    private val messageTypeAdapter = moshi.adapter<MessageType>(MessageType::class.java, emptySet(), "type")

    private val nullableListOfMessageReactionAdapter = moshi.adapter<List<MessageReaction>>(
        Types.newParameterizedType(List::class.java, MessageReaction::class.java),
        emptySet(),
        "reactions"
    )

    @Volatile
    private var constructorRef: Constructor<ImageMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ImageMessage)"

    /**
     * Every local starts as null, so after the loop a null means the key never appeared. Required
     * fields then fail with missingProperty. An explicit JSON null for one of them fails earlier,
     * inside the loop, with unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): ImageMessage {
        var id: String? = null
        var actions: List<MessageAction>? = null
        var author: Author? = null
        var note: String? = null
        var chat: Chat.Set2? = null
        var editedAt: LocalDateTime? = null
        var deletedAt: LocalDateTime? = null
        var deletedBy: Author? = null
        var error: MessageError? = null
        var isPrivate: Boolean? = null
        var isRead: Boolean? = null
        var items: List<MessageImageItem>? = null
        var status: MessageStatus? = null
        var time: LocalDateTime? = null
        var type: MessageType? = null
        var reactions: List<MessageReaction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence in the object
            // wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                // Optional fields accept a JSON null and leave their variable null instead of
                // throwing.
                1 -> actions = nullableListOfMessageActionAdapter.fromJson(reader)
                2 -> author = authorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)

                3 -> note = nullableStringAdapter.fromJson(reader)
                4 -> chat = set2Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chat", "chat", reader)

                5 -> editedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                6 -> deletedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                7 -> deletedBy =
                    nullableAuthorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.fromJson(
                        reader
                    )

                8 -> error = nullableMessageErrorAdapter.fromJson(reader)
                9 -> isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPrivate", "isPrivate", reader
                )

                10 -> isRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isRead", "isRead", reader
                )

                11 -> items = nullableListOfMessageImageItemAdapter.fromJson(reader)
                12 -> status = messageStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader
                )

                13 -> time = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "time", "time", reader
                )

                14 -> type = messageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                15 -> reactions = nullableListOfMessageReactionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be consumed. Otherwise the reader stays on that value
                    // and the next selectName call fails.
                    reader.skipValue()
                }

                else -> {}
            }
        }
        // Consumes the closing brace. The message is built only after the whole object is read, so
        // key order in the input does not matter.
        reader.endObject()
        // Arguments are positional, so their order must follow ImageMessage's constructor
        // parameters. Each required field is checked here; for example, an object without "time"
        // throws missingProperty naming time.
        return ImageMessage(
            id ?: throw Util.missingProperty("id", "id", reader),
            actions,
            author ?: throw Util.missingProperty("author", "author", reader),
            note,
            chat ?: throw Util.missingProperty("chat", "chat", reader),
            editedAt,
            deletedAt,
            deletedBy,
            error,
            isPrivate ?: throw Util.missingProperty("isPrivate", "isPrivate", reader),
            isRead ?: throw Util.missingProperty("isRead", "isRead", reader),
            items,
            status ?: throw Util.missingProperty("status", "status", reader),
            time ?: throw Util.missingProperty("time", "time", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            reactions
        )
    }

    /**
     * A null message is rejected outright, so callers that need null support must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ImageMessage?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All sixteen names are written every time, in the same order as the options table. For a
        // null optional value, the child adapter writes a JSON null, and whether the name is kept
        // then depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("actions")
        nullableListOfMessageActionAdapter.toJson(writer, value_.actions)
        writer.name("author")
        // Writes through the qualified adapter, so the author is written by whatever adapter is
        // registered for the QueryType set, matching how it is read.
        authorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.toJson(
            writer, value_.author
        )
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("chat")
        set2Adapter.toJson(writer, value_.chat)
        writer.name("editedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.editedAt)
        writer.name("deletedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.deletedAt)
        writer.name("deletedBy")
        // deletedBy goes through the nullable qualified adapter, so a message that was never
        // deleted writes null here instead of failing.
        nullableAuthorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.toJson(
            writer, value_.deletedBy
        )
        writer.name("error")
        nullableMessageErrorAdapter.toJson(writer, value_.error)
        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("isRead")
        booleanAdapter.toJson(writer, value_.isRead)
        writer.name("items")
        nullableListOfMessageImageItemAdapter.toJson(writer, value_.items)
        writer.name("status")
        messageStatusAdapter.toJson(writer, value_.status)
        writer.name("time")
        localDateTimeAdapter.toJson(writer, value_.time)
        writer.name("type")
        messageTypeAdapter.toJson(writer, value_.type)
        writer.name("reactions")
        nullableListOfMessageReactionAdapter.toJson(writer, value_.reactions)
        writer.endObject()
    }

}
