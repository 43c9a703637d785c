/*
 * Moshi adapter for AssignInput that writes assignCustomer, dialogId and userId in that order and
 * reads them back. Every field is required: a JSON null or a missing key throws. Unrecognised keys
 * are skipped.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignInputJsonAdapter(moshi: Moshi) : JsonAdapter<AssignInput>() {
    /**
     * Keys are matched exactly, so this object uses userId, unlike userID in AssignChatsInput.
     * Branches 0, 1 and 2 in fromJson follow this order.
     */
    private val options: Options = Options.of("assignCustomer", "dialogId", "userId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "assignCustomer"
    )

    /**
     * Shared by dialogId and userId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "dialogId"
    )

    override fun toJson(writer: JsonWriter, value_: AssignInput?) {
        // Only non-null values are written; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("assignCustomer")
        booleanAdapter.toJson(writer, value_.assignCustomer)
        writer.name("dialogId")
        stringAdapter.toJson(writer, value_.dialogId)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssignInput)"

    override fun fromJson(reader: JsonReader): AssignInput {
        var assignCustomer: Boolean? = null
        var dialogId: String? = null
        var userId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> assignCustomer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "assignCustomer", "assignCustomer", reader
                )

                1 -> dialogId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dialogId", "dialogId", reader
                )

                2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId", "userId", reader
                )

                -1 -> {
                    // skipName and then skipValue discard both halves of an unknown pair, so the
                    // loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been read.
        return AssignInput(
            assignCustomer = assignCustomer ?: throw Util.missingProperty(
                "assignCustomer", "assignCustomer", reader
            ),
            dialogId = dialogId ?: throw Util.missingProperty("dialogId", "dialogId", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }
}
