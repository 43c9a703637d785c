/*
 * Reads one entry of a GraphQL errors array into an Error that keeps only message and extensions,
 * and writes it back with those two keys. The extensions value is handed to the ErrorExtension
 * adapter obtained from Moshi, so that adapter parses the inner keys.
 */
package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
    /**
     * Index 0 is message and index 1 is extensions, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "extensions")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * An Error whose extensions is null counts as a non-user error in GraphQLErrors, because it
     * has no category.
     */
    private val nullableErrorExtensionAdapter: JsonAdapter<ErrorExtension?> =
        moshi.adapter(ErrorExtension::class.java, emptySet(), "extensions")

    override fun toString(): String = "GeneratedJsonAdapter(Error)"

    override fun fromJson(reader: JsonReader): Error {
        var message: String? = null
        var extensions: ErrorExtension? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its property null, and a repeated key keeps the last value
            // read. Example: {"message":"Bad zip","extensions":{"category":"user","field":"zip"}}
            // becomes an Error that GraphQLErrors turns into a user exception for "zip".
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> extensions = nullableErrorExtensionAdapter.fromJson(reader)
                -1 -> {
                    // GraphQL's locations and path are not kept.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Error(message, extensions)
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the two kept keys are written, so locations and path read from an answer are not
        // written back.
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("extensions")
        nullableErrorExtensionAdapter.toJson(writer, value_.extensions)
        writer.endObject()
    }
}
