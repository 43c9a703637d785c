/*
 * Reads and writes OrderCommunicationFilterDto as a JSON object with the single required key
 * orderId. Input is rejected when the id is null or absent, because the class holds a non-null
 * String.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderCommunicationFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCommunicationFilterDto>() {
    /** selectName returns the position of the matched key in this list: 0 orderId. */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")
    private val orderIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun toString(): String = "GeneratedJsonAdapter(OrderCommunicationFilterDto)"

    override fun fromJson(reader: JsonReader): OrderCommunicationFilterDto {
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for orderId fails at once with the JsonDataException built
                // by Util.unexpectedNull.
                0 -> orderId = orderIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderCommunicationFilterDto(
            orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderCommunicationFilterDto?) {
        // Reading rejects a null id, but writing has no null form at all; a caller with a possibly
        // null filter must use nullSafe() on this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }
}
