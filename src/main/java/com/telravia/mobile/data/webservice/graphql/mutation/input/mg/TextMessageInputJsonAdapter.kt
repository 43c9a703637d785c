/*
 * Reads and writes TextMessageInput as a JSON object: chatId and content are required strings,
 * quoteMessageId is an optional string and isPrivate is an optional Boolean. Each key has its own
 * adapter, fetched at construction. fromJson fills nullable locals in any key order and skips
 * unknown keys, and it checks only the two required ones; toJson writes all four keys in
 * declaration order.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TextMessageInputJsonAdapter(moshi: Moshi) : JsonAdapter<TextMessageInput>() {
    /** selectName returns the position of the matched key in this list: 0 chatId, 1 content, 2 quoteMessageId, 3 isPrivate. */
    private val options: JsonReader.Options = JsonReader.Options.of("chatId", "content", "quoteMessageId", "isPrivate")
    private val chatIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chatId")
    private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    private val quoteMessageIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "quoteMessageId")
    /**
     * javaObjectType asks for the boxed Boolean, so this adapter can carry a JSON null, which the
     * primitive type could not hold.
     */
    private val isPrivateAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrivate")

    override fun toString(): String = "GeneratedJsonAdapter(TextMessageInput)"

    override fun fromJson(reader: JsonReader): TextMessageInput {
        var chatId: String? = null
        var content: String? = null
        var quoteMessageId: String? = null
        var isPrivate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatId = chatIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chatId", reader)
                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                // Optional keys accept a JSON null as it is, and an absent key leaves the local
                // null, which matches the constructor's null defaults.
                2 -> quoteMessageId = quoteMessageIdAdapter.fromJson(reader)
                3 -> isPrivate = isPrivateAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextMessageInput(
            chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            quoteMessageId,
            isPrivate,
        )
    }

    override fun toJson(writer: JsonWriter, value: TextMessageInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        chatIdAdapter.toJson(writer, value.chatId)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        // A null quoteMessageId or isPrivate is still passed to its adapter; the writer's
        // serializeNulls setting decides whether the pair then appears as null or is left out.
        writer.name("quoteMessageId")
        quoteMessageIdAdapter.toJson(writer, value.quoteMessageId)
        writer.name("isPrivate")
        isPrivateAdapter.toJson(writer, value.isPrivate)
        writer.endObject()
    }
}
