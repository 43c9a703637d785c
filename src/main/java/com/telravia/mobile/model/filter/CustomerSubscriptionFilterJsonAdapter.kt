/*
 * Turns CustomerSubscriptionFilter into a JSON object with the keys subscribed and subscription,
 * and reads it back, passing each value to a Boolean or String adapter taken from Moshi at
 * construction. Reading gathers both values into locals and builds the object only after the JSON
 * object ends, so the keys may come in any order.
 */
package com.telravia.mobile.model.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * JsonAdapter for [CustomerSubscriptionFilter].
 * ```
 */
class CustomerSubscriptionFilterJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerSubscriptionFilter>() {

    /**
     * fromJson switches on the indexes 0 and 1 of these names, so reordering them changes which
     * branch reads which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscribed", "subscription")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "subscribed")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subscription")

    override fun toJson(writer: JsonWriter, value_: CustomerSubscriptionFilter?) {
        // A null value is rejected here, so callers that need null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscribed")
        booleanAdapter.toJson(writer, value_.subscribed)
        writer.name("subscription")
        stringAdapter.toJson(writer, value_.subscription)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CustomerSubscriptionFilter {
        var subscribed: Boolean? = null
        var subscription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, unlike a missing key, which fails later
                    // through missingProperty.
                    subscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subscribed", "subscribed", reader
                    )
                }

                1 -> {
                    subscription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subscription", "subscription", reader
                    )
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears more than once, the last value read is the one used.
        return CustomerSubscriptionFilter(
            subscribed = subscribed ?: throw Util.missingProperty(
                "subscribed", "subscribed", reader
            ), subscription = subscription ?: throw Util.missingProperty(
                "subscription", "subscription", reader
            )
        )
    }

    /**
     * Builds the fixed text "GeneratedJsonAdapter(CustomerSubscriptionFilter)", which is 48
     * characters long, matching the buffer size.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter").append('(').append("CustomerSubscriptionFilter").append(')')
    }
}
