/*
 * Reads and writes an MgErrorExtension with two nullable strings, category and code. It has the
 * same key-by-key loop as the ErrorExtension adapter, but the options table has no field entry. A
 * "field" key in the JSON is therefore skipped like any unknown key.
 */
package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MgErrorExtensionJsonAdapter(moshi: Moshi) : JsonAdapter<MgErrorExtension>() {
    /**
     * Index 0 is category and index 1 is code, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    override fun toString(): String = "GeneratedJsonAdapter(MgErrorExtension)"

    override fun fromJson(reader: JsonReader): MgErrorExtension {
        var category: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"category":"user","code":"E1","field":"zip"} gives category "user" and
            // code "E1", and the field is dropped. A missing key stays null.
            when (reader.selectName(options)) {
                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MgErrorExtension(category, code)
    }

    override fun toJson(writer: JsonWriter, value_: MgErrorExtension?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, including null values.
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
