/*
 * Reads and writes CreatePrivateChatInput as a JSON object with one string key, userId, through
 * Moshi's streaming JsonReader and JsonWriter. The String adapter is fetched from the Moshi
 * instance once, at construction, and both directions reuse it. fromJson accepts unknown keys,
 * skipping them, and fails on a null or absent userId, so every object it returns has one; toJson
 * writes the key on every call.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreatePrivateChatInputJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePrivateChatInput>() {
    /** selectName returns the position of the matched key in this list: 0 userId. */
    private val options: JsonReader.Options = JsonReader.Options.of("userId")
    private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(CreatePrivateChatInput)"

    override fun fromJson(reader: JsonReader): CreatePrivateChatInput {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                -1 -> {
                    // -1 means the key is not userId; its name and value are both consumed so the
                    // loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreatePrivateChatInput(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreatePrivateChatInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
