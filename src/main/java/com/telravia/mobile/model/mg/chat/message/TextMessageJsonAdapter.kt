/*
 * Converts TextMessage objects to and from JSON objects with sixteen named properties, using
 * Moshi. The constructor looks up one delegate adapter per property type from the Moshi instance.
 * fromJson reads the object's keys in one pass, routes each known key through its delegate into a
 * local variable, then checks the required values and builds the TextMessage. toJson writes every
 * property in one fixed order through the same delegates. Each call works only on local variables
 * and the reader or writer passed in, which must be positioned at the start of an object value.
 */
package com.telravia.mobile.model.mg.chat.message

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

public class TextMessageJsonAdapter(moshi: Moshi) : JsonAdapter<TextMessage>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting a name in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "actions", "author",
        "chat", "content", "editedAt", "deletedAt", "deletedBy", "error", "isPrivate", "isRead",
        "quote", "reactions", "status", "time", "type")

    /**
     * Shared by id and content; the last argument only names the property in Moshi's lookup error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfMessageActionAdapter: JsonAdapter<List<MessageAction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MessageAction::class.java),
            emptySet(), "actions")

    /**
     * Moshi resolves this delegate for Author together with this exact set of four QueryType
     * values, so whichever registered factory accepts that set decides how authors are read and
     * written.
     */
    private val authorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter: JsonAdapter<Author> =
        moshi.adapter(Author::class.java, setOf(QueryType(ChatUser::class,
            "User"), QueryType(Bot::class, "Bot"), QueryType(Customer.Set1::class, "Customer"),
            QueryType(Channel::class, "Channel")), "author")

    private val set2Adapter: JsonAdapter<Chat.Set2> = moshi.adapter(Chat.Set2::class.java, emptySet(), "chat")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "editedAt")

    /**
     * Same lookup as the author delegate, but typed nullable because deletedBy may be null or
     * absent.
     */
    private val nullableAuthorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter:
            JsonAdapter<Author?> = moshi.adapter(Author::class.java, setOf(QueryType(ChatUser::class,
        "User"), QueryType(Bot::class, "Bot"), QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel")), "deletedBy")

    private val nullableMessageErrorAdapter: JsonAdapter<MessageError?> =
        moshi.adapter(MessageError::class.java, emptySet(), "error")

    /**
     * Shared by isPrivate and isRead; a JSON null for either is rejected in fromJson instead of
     * becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPrivate")

    /**
     * Passes eight QueryType pairs with the Message lookup, each pairing a message class with a
     * name; the name TextMessage is paired with TextMessageQuote.
     */
    private val nullableMessageAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter:
            JsonAdapter<Message?> = moshi.adapter(Message::class.java,
        setOf(QueryType(TextMessageQuote::class, "TextMessage"),
            QueryType(AudioMessage::class, "AudioMessage"),
            QueryType(SystemMessage::class, "SystemMessage"),
            QueryType(ProductMessage::class, "ProductMessage"),
            QueryType(OrderMessage::class, "OrderMessage"),
            QueryType(CommandMessage::class, "CommandMessage"),
            QueryType(FileMessage::class, "FileMessage"),
            QueryType(ImageMessage::class, "ImageMessage")), "quote")

    private val nullableListOfMessageReactionAdapter: JsonAdapter<List<MessageReaction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MessageReaction::class.java), emptySet(), "reactions")

    private val messageStatusAdapter: JsonAdapter<MessageStatus> =
        moshi.adapter(MessageStatus::class.java, emptySet(), "status")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "time")

    private val messageTypeAdapter: JsonAdapter<MessageType> =
        moshi.adapter(MessageType::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<TextMessage>? = null

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TextMessage").append(')')
    }

    /**
     * Every property starts as null, so after the loop null means either absent or, for optional
     * ones, explicit null. If a key appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): TextMessage {
        var id: String? = null
        var actions: List<MessageAction>? = null
        var author: Author? = null
        var chat: Chat.Set2? = null
        var content: String? = null
        var editedAt: LocalDateTime? = null
        var deletedAt: LocalDateTime? = null
        var deletedBy: Author? = null
        var error: MessageError? = null
        var isPrivate: Boolean? = null
        var isRead: Boolean? = null
        var quote: Message? = null
        var reactions: List<MessageReaction>? = null
        var status: MessageStatus? = null
        var time: LocalDateTime? = null
        var type: MessageType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties reject an explicit JSON null here through unexpectedNull,
                // which names the property and the reader path; absence is caught only after
                // endObject.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // Optional properties treat null and absence alike; both leave the variable null.
                1 -> actions = nullableListOfMessageActionAdapter.fromJson(reader)
                2 -> author = authorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)
                3 -> chat = set2Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chat", "chat", reader)
                4 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                5 -> editedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                6 -> deletedAt = nullableLocalDateTimeAdapter.fromJson(reader)
                7 -> deletedBy = nullableAuthorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.fromJson(reader)
                8 -> error = nullableMessageErrorAdapter.fromJson(reader)
                9 -> isPrivate = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPrivate", "isPrivate", reader)
                10 -> isRead = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRead", "isRead", reader)
                11 -> quote = nullableMessageAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.fromJson(reader)
                12 -> reactions = nullableListOfMessageReactionAdapter.fromJson(reader)
                13 -> status = messageStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                14 -> time = localDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)
                15 -> type = messageTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        // Consumes the closing brace. The missing-property checks run after it, so every key has
        // been seen first.
        reader.endObject()

        // A required value that was never set throws missingProperty. The checks run in options
        // order, so if both id and type are missing, the error names id.
        val tmp17 = id ?: throw Util.missingProperty("id",
            "id", reader)
        // Optional values pass through unchecked, so a TextMessage can hold null actions,
        // editedAt, deletedAt, deletedBy, error, quote and reactions.
        val tmp18 = actions
        val tmp19 = author ?: throw Util.missingProperty("author",
            "author", reader)
        val tmp20 = chat ?: throw Util.missingProperty("chat",
            "chat", reader)
        val tmp21 = content ?: throw Util.missingProperty("content",
            "content", reader)
        val tmp22 = editedAt
        val tmp23 = deletedAt
        val tmp24 = deletedBy
        val tmp25 = error
        val tmp26 = isPrivate ?: throw Util.missingProperty("isPrivate",
            "isPrivate", reader)
        val tmp27 = isRead ?: throw Util.missingProperty("isRead",
            "isRead", reader)
        val tmp28 = quote
        val tmp29 = reactions
        val tmp30 = status ?: throw Util.missingProperty("status",
            "status", reader)
        val tmp31 = time ?: throw Util.missingProperty("time",
            "time", reader)
        val tmp32 = type ?: throw Util.missingProperty("type",
            "type", reader)

        // Named arguments bind each checked value to its parameter, so the order here does not
        // have to match the JSON key order.
        return TextMessage(
            id = tmp17,
            actions = tmp18,
            author = tmp19,
            chat = tmp20,
            content = tmp21,
            editedAt = tmp22,
            deletedAt = tmp23,
            deletedBy = tmp24,
            error = tmp25,
            isPrivate = tmp26,
            isRead = tmp27,
            quote = tmp28,
            reactions = tmp29,
            status = tmp30,
            time = tmp31,
            type = tmp32
        )
    }

    /**
     * Writes all sixteen names on every call, in the same order as options, whether or not a value
     * is null.
     */
    public override fun toJson(writer: JsonWriter, value: TextMessage?) {
        // A null TextMessage is refused; callers that need null output wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("actions")
        // Nullable values are handed to their delegates unchanged, so how a null appears in the
        // output depends on those delegates and on the writer's null settings.
        nullableListOfMessageActionAdapter.toJson(writer, value.actions)

        writer.name("author")
        authorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.toJson(writer, value.author)

        writer.name("chat")
        set2Adapter.toJson(writer, value.chat)

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("editedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value.editedAt)

        writer.name("deletedAt")
        nullableLocalDateTimeAdapter.toJson(writer, value.deletedAt)

        writer.name("deletedBy")
        nullableAuthorAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.toJson(writer,
            value.deletedBy)

        writer.name("error")
        nullableMessageErrorAdapter.toJson(writer, value.error)

        writer.name("isPrivate")
        booleanAdapter.toJson(writer, value.isPrivate)

        writer.name("isRead")
        booleanAdapter.toJson(writer, value.isRead)

        writer.name("quote")
        nullableMessageAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAtQueryTypeAdapter.toJson(writer,
            value.quote)

        writer.name("reactions")
        nullableListOfMessageReactionAdapter.toJson(writer, value.reactions)

        writer.name("status")
        messageStatusAdapter.toJson(writer, value.status)

        writer.name("time")
        localDateTimeAdapter.toJson(writer, value.time)

        writer.name("type")
        messageTypeAdapter.toJson(writer, value.type)

        // Closes the object opened by beginObject; the writer accepts this only if each name above
        // was followed by exactly one value.
        writer.endObject()
    }
}
