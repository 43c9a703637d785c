/*
 * Converts MGSettings to and from a JSON object for Moshi: fromJson matches each key to its
 * position in options, decodes the value with the adapter for its type and skips unknown keys,
 * while toJson writes the four fields in a fixed order. A key missing from the input leaves its
 * field null.
 */
package com.telravia.mobile.model.mg.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MGSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<MGSettings>() {
    /** selectName returns the position of the matched key: 0 enabled, 1 endpointUrl, 2 websocketUrl, 3 token. */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "endpointUrl", "websocketUrl", "token")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    /**
     * Shared by all three string fields, endpointUrl, websocketUrl and token.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endpointUrl")

    override fun toString(): String = "GeneratedJsonAdapter(MGSettings)"

    override fun fromJson(reader: JsonReader): MGSettings {
        // Every field starts null, so an absent key, or a duplicate key read a second time,
        // decides the final value by the last occurrence only.
        var enabled: Boolean? = null
        var endpointUrl: String? = null
        var websocketUrl: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = nullableBooleanAdapter.fromJson(reader)
                1 -> endpointUrl = nullableStringAdapter.fromJson(reader)
                2 -> websocketUrl = nullableStringAdapter.fromJson(reader)
                3 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key returns -1; both the name and its value must be skipped so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MGSettings(enabled, endpointUrl, websocketUrl, token)
    }

    override fun toJson(writer: JsonWriter, value: MGSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written as enabled, endpointUrl, websocketUrl, token, matching the order in
        // options.
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.name("endpointUrl")
        nullableStringAdapter.toJson(writer, value.endpointUrl)
        writer.name("websocketUrl")
        nullableStringAdapter.toJson(writer, value.websocketUrl)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
