/*
 * Reads and writes SmsFilter as a JSON object with the optional string keys orderId, customerId
 * and phone. Parsing gathers them in any order and builds the filter after the closing brace.
 * Writing emits all three keys in a fixed order.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter.sms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SmsFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SmsFilter>() {
    /** selectName returns the position of the matched key in this list: 0 orderId, 1 customerId, 2 phone. */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "customerId", "phone")
    /**
     * Each key gets its own String adapter lookup, and the last argument names the key in Moshi's
     * lookup errors.
     */
    private val orderIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderId")
    private val customerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")
    private val phoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phone")

    override fun toString(): String = "GeneratedJsonAdapter(SmsFilter)"

    override fun fromJson(reader: JsonReader): SmsFilter {
        var orderId: String? = null
        var customerId: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps its last value; a key that never appears leaves its local
                // null, and so does a JSON null.
                0 -> orderId = orderIdAdapter.fromJson(reader)
                1 -> customerId = customerIdAdapter.fromJson(reader)
                2 -> phone = phoneAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SmsFilter(
            orderId,
            customerId,
            phone,
        )
    }

    override fun toJson(writer: JsonWriter, value: SmsFilter?) {
        if (value == null) {
            // A null filter cannot be written directly; wrapping the adapter with nullSafe()
            // writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value.orderId)
        writer.name("customerId")
        customerIdAdapter.toJson(writer, value.customerId)
        writer.name("phone")
        phoneAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
