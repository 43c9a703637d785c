/*
 * Reads and writes StatusGroup.Set2, the four-key form of a status group (id, code, colors, name),
 * following the Set1 adapter's pattern but without ordering or statuses. id and colors are
 * required; code and name may be null or absent. Any other key, including ordering or statuses if
 * a payload carries them, is skipped and lost.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusGroup_Set2JsonAdapter(moshi: Moshi) : JsonAdapter<StatusGroup.Set2>() {
    /**
     * selectName returns the index in this list, 0 for id to 3 for name, which the when in
     * fromJson matches.
     */
    private val options = JsonReader.Options.of("id", "code", "colors", "name")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "code"
    )

    private val statusGroupColorsAdapter = moshi.adapter<StatusGroupColors>(
        StatusGroupColors::class.java, emptySet(), "colors"
    )

    override fun toJson(writer: JsonWriter, value_: StatusGroup.Set2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("colors")
        statusGroupColorsAdapter.toJson(writer, value_.colors)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatusGroup.Set2)"

    override fun fromJson(reader: JsonReader): StatusGroup.Set2 {
        var id: String? = null
        var code: String? = null
        var colors: StatusGroupColors? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id is rejected right away, while a missing id is only detected
                // after endObject.
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> colors =
                    statusGroupColorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "colors", "colors", reader
                    )
                // code and name share the nullable adapter, so "name":null and a missing name both
                // leave name null.
                3 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatusGroup.Set2(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = code,
            colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
            name = name
        )
    }
}
