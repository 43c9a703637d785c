/*
 * Moshi adapter for DeleteUserReactionInput, with the same shape as the add-reaction input:
 * messageId and reaction, both required strings. Writing rejects a null value. Reading skips
 * unknown keys and throws on a null or absent field.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteUserReactionInputJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteUserReactionInput>() {
    /**
     * Branch 0 in fromJson is messageId and branch 1 is reaction, following this list.
     */
    private val options: Options = Options.of("messageId", "reaction")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "messageId"
    )

    /**
     * Fields are written in a fixed order, messageId then reaction.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteUserReactionInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("reaction")
        stringAdapter.toJson(writer, value_.reaction)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteUserReactionInput)"
    /**
     * Both locals start as null so that fromJson can tell absent keys from keys it has read.
     */
    override fun fromJson(reader: JsonReader): DeleteUserReactionInput {
        var messageId: String? = null
        var reaction: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws through unexpectedNull instead of waiting for the
                // missing-key check.
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messageId", "messageId", reader
                )

                1 -> reaction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reaction", "reaction", reader
                )

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // hasNext call.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with messageId m1 and no reaction key fails here through
        // missingProperty.
        return DeleteUserReactionInput(
            messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
        )
    }

}
