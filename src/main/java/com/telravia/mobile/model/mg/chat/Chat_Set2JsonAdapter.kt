/*
 * Converts JSON objects to and from the smaller Chat.Set2 shape with Moshi, following the same
 * pattern as the Set1 adapter but with eight properties and a Customer.Set2 customer. fromJson
 * collects values by option index into local variables and builds Chat.Set2 once the object ends,
 * so key order does not matter. The id, name and reactionUnread properties are required: a null
 * value fails while reading and a missing key fails at construction, while the other properties
 * may be absent. toJson writes all eight keys.
 */
package com.telravia.mobile.model.mg.chat

import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.member.Member
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class Chat_Set2JsonAdapter(moshi: Moshi) : JsonAdapter<Chat.Set2>() {
    /**
     * The index of each name is what selectName returns; here avatar is 1 and author is 2, the
     * reverse of the Set1 adapter, so branches must not be copied between the two adapters without
     * renumbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "avatar", "author", "channel", "customer", "members", "name", "reactionUnread")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")

    private val nullableChatUserAdapter: JsonAdapter<ChatUser?> = moshi.adapter(ChatUser::class.java, emptySet(), "author")

    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(Channel::class.java, emptySet(), "channel")

    /**
     * The customer property here uses Customer.Set2, not the Customer.Set1 type read by the Set1
     * adapter.
     */
    private val nullableSet2Adapter: JsonAdapter<Customer.Set2?> = moshi.adapter(Customer.Set2::class.java, emptySet(), "customer")

    private val nullableListOfMemberAdapter: JsonAdapter<List<Member>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Member::class.java), emptySet(), "members")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "reactionUnread")

    /**
     * The capacity 31 again matches the output length: 21 characters for "GeneratedJsonAdapter("
     * plus 10 for "Chat.Set2)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("Chat.Set2)")
    }

    /**
     * All locals start as null, and a repeated key overwrites the earlier value, so the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Chat.Set2 {
        var id: String? = null
        var avatar: String? = null
        var author: ChatUser? = null
        var channel: Channel? = null
        var customer: Customer.Set2? = null
        var members: List<Member>? = null
        var name: String? = null
        var reactionUnread: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null raises unexpectedNull, while an absent key raises
                // missingProperty only after the loop ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> avatar = nullableStringAdapter.fromJson(reader)
                2 -> author = nullableChatUserAdapter.fromJson(reader)
                3 -> channel = nullableChannelAdapter.fromJson(reader)
                4 -> customer = nullableSet2Adapter.fromJson(reader)
                5 -> members = nullableListOfMemberAdapter.fromJson(reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                7 -> reactionUnread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionUnread", "reactionUnread", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not listed in options are skipped together with their values rather
                    // than causing an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in argument order, so id is reported before name, and name
        // before reactionUnread, when more than one is missing.
        return Chat.Set2(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            avatar = avatar,
            author = author,
            channel = channel,
            customer = customer,
            members = members,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            reactionUnread = reactionUnread ?: throw Util.missingProperty("reactionUnread", "reactionUnread", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Chat.Set2?) {
        // A null root is rejected; nullable callers must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("author")
        nullableChatUserAdapter.toJson(writer, value_.author)
        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value_.channel)
        writer.name("customer")
        nullableSet2Adapter.toJson(writer, value_.customer)
        writer.name("members")
        nullableListOfMemberAdapter.toJson(writer, value_.members)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("reactionUnread")
        booleanAdapter.toJson(writer, value_.reactionUnread)
        writer.endObject()
    }
}
