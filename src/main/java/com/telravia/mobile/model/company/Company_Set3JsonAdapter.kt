/*
 * Converts Company.Set3 to and from a JSON object with a required string "id" and an optional
 * "name". Unknown keys are skipped. A null or missing id throws, and name stays null when absent.
 */
package com.telravia.mobile.model.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Company_Set3JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Company.Set3>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Both adapters resolve to String, but only this one accepts null, which is why name may be
     * null while id may not.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toJson(writer: JsonWriter, value_: Company.Set3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Company.Set3").append(')')
    }

    override fun fromJson(reader: JsonReader): Company.Set3 {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // An explicit JSON null for "id" throws unexpectedNull while reading, which is
                // separate from the missing-key case below.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // When "id" never appeared, missingProperty is thrown after the whole object has been
        // read.
        return Company.Set3(id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name)
    }
}
