/*
 * Reads and writes AddUserReactionMutation.Result as a JSON object with one key, addUserReaction,
 * handing the list contents to a Moshi adapter for List<MessageReaction>. Both fields are built
 * once in the constructor and reused on each call.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.mobile.model.mg.chat.message.MessageReaction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddUserReactionMutation_ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddUserReactionMutation.Result>() {
    /**
     * selectName returns 0 for addUserReaction and -1 for any other key, and fromJson branches on
     * those two values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addUserReaction")

    private val listOfMessageReactionAdapter: JsonAdapter<List<MessageReaction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageReaction::class.java,
            ), emptySet(), "addUserReaction"
        )

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("AddUserReactionMutation.Result")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AddUserReactionMutation.Result {
        var addUserReaction: List<MessageReaction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list throws instead of producing a Result; if the key
                // appears twice, the later value overwrites the earlier one.
                0 -> addUserReaction = listOfMessageReactionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addUserReaction", "addUserReaction", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves the local null and throws here; for example {"other":1} skips other
        // and then fails, while {"addUserReaction":[]} yields a Result with an empty list.
        return AddUserReactionMutation.Result(
            addUserReaction = addUserReaction
                ?: throw Util.missingProperty("addUserReaction", "addUserReaction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddUserReactionMutation.Result?) {
        // Null is rejected here, so callers writing an optional Result wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("addUserReaction")
        listOfMessageReactionAdapter.toJson(writer, value_.addUserReaction)
        writer.endObject()
    }
}
