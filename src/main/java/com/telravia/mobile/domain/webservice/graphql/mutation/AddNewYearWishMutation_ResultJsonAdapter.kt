/*
 * Converts AddNewYearWishMutation.Result to and from a JSON object with one required
 * addNewYearWish key. The nested value is handed to a SuccessPayload adapter taken from the Moshi
 * instance when this adapter is built. fromJson fills a nullable local while it scans the keys and
 * then builds the Result, while toJson writes the same single key.
 */
package com.telravia.mobile.domain.webservice.graphql.mutation

import com.telravia.mobile.model.success.SuccessPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddNewYearWishMutation_ResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddNewYearWishMutation.Result>() {
    private val options: JsonReader.Options = JsonReader.Options.of("addNewYearWish")

    /**
     * Looked up once when the adapter is built and reused for every read and write.
     */
    private val successPayloadAdapter: JsonAdapter<SuccessPayload> =
            moshi.adapter(SuccessPayload::class.java, emptySet(), "addNewYearWish")

    public override fun fromJson(reader: JsonReader): AddNewYearWishMutation.Result {
        var addNewYearWish: SuccessPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, which is 0 for addNewYearWish, or -1
            // for any other key.
            when (reader.selectName(options)) {
                // A JSON null here throws at once, so only an absent key reaches the
                // missing-property check below.
                0 -> {
                    // addNewYearWish
                    addNewYearWish = successPayloadAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("addNewYearWish", "addNewYearWish", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local is still null and this throws; a duplicate key
        // keeps the last value read.
        return AddNewYearWishMutation.Result(
                addNewYearWish = addNewYearWish ?: throw
                Util.missingProperty("addNewYearWish", "addNewYearWish", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AddNewYearWishMutation.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addNewYearWish")
        successPayloadAdapter.toJson(writer, value_.addNewYearWish)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AddNewYearWishMutation.Result)"
}
