/*
 * Reads and writes a GraphQL error's extensions object as an ErrorExtension holding three nullable
 * strings: category, code and field. fromJson walks the object's keys once and matches each key
 * against a fixed options table. toJson always writes all three keys.
 */
package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorExtensionJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorExtension>() {
    /**
     * The index of each name here is what the when branches in fromJson match on: 0 is category, 1
     * is code and 2 is field. Reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "code", "field")

    /**
     * One String adapter serves all three keys. A key whose value is JSON null leaves its property
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "category")

    override fun toString(): String = "GeneratedJsonAdapter(ErrorExtension)"

    override fun fromJson(reader: JsonReader): ErrorExtension {
        var category: String? = null
        var code: String? = null
        var field: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and the key and its value are skipped. A missing key stays
            // null, and a repeated key keeps the last value read. Example:
            // {"category":"user","debug":1} gives category "user" with code and field null.
            when (reader.selectName(options)) {
                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                2 -> field = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorExtension(category, code, field)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorExtension?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written even when its value is null, so the object keeps the same three
        // names that fromJson reads.
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("field")
        nullableStringAdapter.toJson(writer, value_.field)
        writer.endObject()
    }
}
