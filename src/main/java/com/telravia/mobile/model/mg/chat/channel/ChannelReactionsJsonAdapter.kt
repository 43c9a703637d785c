/*
 * Converts ChannelReactions to and from JSON in Moshi's generated-adapter style. fromJson walks
 * the object once, matches keys against a prebuilt Options table and hands each value to a list or
 * int adapter. Unknown keys are skipped, and both fields must have been seen by the time the
 * object closes. toJson writes the same two keys in a fixed order and rejects a null value.
 */
package com.telravia.mobile.model.mg.chat.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChannelReactionsJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelReactions>() {
    /**
     * selectName returns the position in this table: 0 for dictionary, 1 for maxCount and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dictionary", "maxCount")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "dictionary",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "maxCount",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(ChannelReactions)"

    override fun fromJson(reader: JsonReader): ChannelReactions {
        var dictionary: List<String>? = null
        var maxCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once. A repeated key overwrites
                // the earlier value.
                0 -> dictionary = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dictionary", "dictionary", reader)
                1 -> maxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCount", "maxCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null, so construction throws
        // missingProperty. For example, {"maxCount":5} fails on dictionary.
        return ChannelReactions(
            dictionary ?: throw Util.missingProperty("dictionary", "dictionary", reader),
            maxCount ?: throw Util.missingProperty("maxCount", "maxCount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelReactions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dictionary")
        listOfStringAdapter.toJson(writer, value_.dictionary)
        writer.name("maxCount")
        intAdapter.toJson(writer, value_.maxCount)
        writer.endObject()
    }
}
