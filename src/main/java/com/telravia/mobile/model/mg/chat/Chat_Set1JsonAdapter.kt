/*
 * Converts JSON objects to and from Chat.Set1 with Moshi, using one delegate adapter per property
 * type, each fetched once from the Moshi instance when the adapter is built. fromJson matches each
 * key by its index in the options list, keeps each value in a local variable, and builds Chat.Set1
 * only after the whole object has been read, so key order in the input does not matter. Six
 * properties are required (id, lastActivity, name, reactionUnread, replyMode, waitingLevel): an
 * explicit JSON null for one of them fails while reading, and a missing key fails at construction.
 * toJson writes each of the sixteen keys in a fixed order.
 */
package com.telravia.mobile.model.mg.chat

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.member.Member
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.CommandMessage
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.SystemMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class Chat_Set1JsonAdapter(moshi: Moshi) : JsonAdapter<Chat.Set1>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson are tied
     * to this order; for example "lastActivity" is index 5 and "unread" is 15, and inserting a
     * name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author", "avatar", "channel", "customer", "lastActivity", "lastDialog", "lastMessage", "members", "name", "notReadMessages", "reactionUnread", "replyDeadline", "replyMode", "waitingLevel", "unread")

    /**
     * This single adapter serves both id and name, since both are non-null String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableChatUserAdapter: JsonAdapter<ChatUser?> = moshi.adapter(ChatUser::class.java, emptySet(), "author")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")

    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(Channel::class.java, emptySet(), "channel")

    private val nullableSet1Adapter: JsonAdapter<Customer.Set1?> = moshi.adapter(Customer.Set1::class.java, emptySet(), "customer")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "lastActivity")

    private val nullableDialogAdapter: JsonAdapter<Dialog?> = moshi.adapter(Dialog::class.java, emptySet(), "lastDialog")

    /**
     * The Message adapter is looked up with this exact set of QueryType qualifiers, each pairing a
     * Message subclass with a name, so whatever factory produces it must accept this eight-entry
     * set.
     */
    private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java, setOf(QueryType(kClass = TextMessage::class, name = "TextMessage"), QueryType(kClass = AudioMessage::class, name = "AudioMessage"), QueryType(kClass = SystemMessage::class, name = "SystemMessage"), QueryType(kClass = ProductMessage::class, name = "ProductMessage"), QueryType(kClass = OrderMessage::class, name = "OrderMessage"), QueryType(kClass = CommandMessage::class, name = "CommandMessage"), QueryType(kClass = FileMessage::class, name = "FileMessage"), QueryType(kClass = ImageMessage::class, name = "ImageMessage")), "lastMessage")

    private val nullableListOfMemberAdapter: JsonAdapter<List<Member>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Member::class.java), emptySet(), "members")

    /**
     * javaObjectType asks for the boxed Integer adapter, which lets notReadMessages hold null;
     * booleanAdapter below uses the primitive type instead because reactionUnread is required.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "notReadMessages")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "reactionUnread")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet(), "replyDeadline")

    private val replyModeAdapter: JsonAdapter<ReplyMode> = moshi.adapter(ReplyMode::class.java, emptySet(), "replyMode")

    private val waitingLevelAdapter: JsonAdapter<WaitingLevel> = moshi.adapter(WaitingLevel::class.java, emptySet(), "waitingLevel")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unread")

    /**
     * The capacity 31 is exactly the output length: "GeneratedJsonAdapter(" has 21 characters and
     * "Chat.Set1)" has 10.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("Chat.Set1)")
    }

    override fun fromJson(reader: JsonReader): Chat.Set1 {
        // Every local starts as null, and for required properties null after the loop means the
        // key never appeared; a repeated key simply overwrites the earlier value, so the last one
        // wins.
        var id: String? = null
        var author: ChatUser? = null
        var avatar: String? = null
        var channel: Channel? = null
        var customer: Customer.Set1? = null
        var lastActivity: LocalDateTime? = null
        var lastDialog: Dialog? = null
        var lastMessage: Message? = null
        var members: List<Member>? = null
        var name: String? = null
        var notReadMessages: Int? = null
        var reactionUnread: Boolean? = null
        var replyDeadline: LocalDateTime? = null
        var replyMode: ReplyMode? = null
        var waitingLevel: WaitingLevel? = null
        var unread: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull reports a key that is present with a JSON null value, which is a
                // different error from the missingProperty raised later when the key is absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> author = nullableChatUserAdapter.fromJson(reader)
                2 -> avatar = nullableStringAdapter.fromJson(reader)
                3 -> channel = nullableChannelAdapter.fromJson(reader)
                4 -> customer = nullableSet1Adapter.fromJson(reader)
                // lastActivity is required, while replyDeadline at index 12 uses a separate
                // nullable adapter for the same LocalDateTime type.
                5 -> lastActivity = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastActivity", "lastActivity", reader)
                6 -> lastDialog = nullableDialogAdapter.fromJson(reader)
                7 -> lastMessage = nullableMessageAdapter.fromJson(reader)
                8 -> members = nullableListOfMemberAdapter.fromJson(reader)
                9 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                10 -> notReadMessages = nullableIntAdapter.fromJson(reader)
                11 -> reactionUnread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionUnread", "reactionUnread", reader)
                12 -> replyDeadline = nullableLocalDateTimeAdapter.fromJson(reader)
                13 -> replyMode = replyModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyMode", "replyMode", reader)
                14 -> waitingLevel = waitingLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitingLevel", "waitingLevel", reader)
                // unread is an optional Boolean, unlike reactionUnread, so a missing key or null
                // leaves it null without error.
                15 -> unread = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields from the
                    // server are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so when several required keys are missing,
        // the error names the first one in this list, starting with id.
        return Chat.Set1(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            author = author,
            avatar = avatar,
            channel = channel,
            customer = customer,
            lastActivity = lastActivity ?: throw Util.missingProperty("lastActivity", "lastActivity", reader),
            lastDialog = lastDialog,
            lastMessage = lastMessage,
            members = members,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            notReadMessages = notReadMessages,
            reactionUnread = reactionUnread ?: throw Util.missingProperty("reactionUnread", "reactionUnread", reader),
            replyDeadline = replyDeadline,
            replyMode = replyMode ?: throw Util.missingProperty("replyMode", "replyMode", reader),
            waitingLevel = waitingLevel ?: throw Util.missingProperty("waitingLevel", "waitingLevel", reader),
            unread = unread
        )
    }

    override fun toJson(writer: JsonWriter, value_: Chat.Set1?) {
        if (value_ == null) {
            // A null root value cannot be written here; callers that may pass null must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and each value goes through the
        // adapter that fromJson uses for that property.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("author")
        nullableChatUserAdapter.toJson(writer, value_.author)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value_.channel)
        writer.name("customer")
        nullableSet1Adapter.toJson(writer, value_.customer)
        writer.name("lastActivity")
        // How the date-time text looks depends entirely on the LocalDateTime adapter registered
        // with Moshi.
        localDateTimeAdapter.toJson(writer, value_.lastActivity)
        writer.name("lastDialog")
        nullableDialogAdapter.toJson(writer, value_.lastDialog)
        writer.name("lastMessage")
        nullableMessageAdapter.toJson(writer, value_.lastMessage)
        writer.name("members")
        nullableListOfMemberAdapter.toJson(writer, value_.members)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("notReadMessages")
        nullableIntAdapter.toJson(writer, value_.notReadMessages)
        writer.name("reactionUnread")
        booleanAdapter.toJson(writer, value_.reactionUnread)
        writer.name("replyDeadline")
        nullableLocalDateTimeAdapter.toJson(writer, value_.replyDeadline)
        writer.name("replyMode")
        replyModeAdapter.toJson(writer, value_.replyMode)
        writer.name("waitingLevel")
        waitingLevelAdapter.toJson(writer, value_.waitingLevel)
        writer.name("unread")
        nullableBooleanAdapter.toJson(writer, value_.unread)
        writer.endObject()
    }
}
