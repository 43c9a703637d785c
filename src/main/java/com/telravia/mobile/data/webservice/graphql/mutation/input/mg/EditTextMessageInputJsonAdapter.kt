/*
 * Reads and writes EditTextMessageInput as a JSON object with two required string keys, id and
 * content. One String adapter per key is fetched from the Moshi instance at construction. fromJson
 * collects the values into nullable locals in whatever order the keys arrive, then builds the
 * input once the object ends; toJson writes id, then content.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditTextMessageInputJsonAdapter(moshi: Moshi) : JsonAdapter<EditTextMessageInput>() {
    /** selectName returns the position of the matched key in this list: 0 id, 1 content. */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(EditTextMessageInput)"

    override fun fromJson(reader: JsonReader): EditTextMessageInput {
        var id: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A JSON null for either key fails at once with unexpectedNull; a key seen twice
                // keeps its last value.
                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and ends in missingProperty; id is
        // checked first, so an object lacking both keys reports id.
        return EditTextMessageInput(
            id ?: throw Util.missingProperty("id", "id", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: EditTextMessageInput?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
