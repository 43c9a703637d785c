/*
 * Converts StatusGroupColors to and from a JSON object with Moshi, using the same four keys in
 * both directions. background, icon and text go through a non-null string adapter and border
 * through a nullable one. Required fields are checked twice: once for an explicit null while
 * reading, and once for absence after the object closes.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusGroupColorsJsonAdapter(moshi: Moshi) : JsonAdapter<StatusGroupColors>() {
    /**
     * Index 0 is background through 3 is text. Reordering these names without reordering the when
     * branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("background", "border", "icon", "text")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "background"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "border"
    )

    override fun toJson(writer: JsonWriter, value_: StatusGroupColors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        stringAdapter.toJson(writer, value_.background)
        writer.name("border")
        // With a null border, the writer either emits "border":null or drops the key, depending on
        // its serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.border)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatusGroupColors)"

    override fun fromJson(reader: JsonReader): StatusGroupColors {
        var background: String? = null
        var border: String? = null
        var icon: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> background =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "background", "background", reader
                    )
                1 -> border = nullableStringAdapter.fromJson(reader)
                2 -> icon =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "icon", "icon", reader
                    )
                3 -> text =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                -1 -> {
                    // Unknown keys return -1 and are skipped with their values. So
                    // {"background":"#fff","icon":"#000","text":"#111","extra":1} parses with
                    // extra ignored and border left null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value. A required key that never appeared fails here
        // with missingProperty, whereas one present as null already failed inside the loop.
        return StatusGroupColors(
            background =
                background ?: throw Util.missingProperty("background", "background", reader),
            border = border,
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }
}
