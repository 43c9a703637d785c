/*
 * Maps Order.Id to and from a JSON object that holds a single required string under id, such as
 * {"id":"42"}. Unknown keys are skipped. A null id fails as soon as it is read, and a missing one
 * fails after the closing brace, so a decoded Order.Id always carries a non-null id.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class Order_IdJsonAdapter(moshi: Moshi) : JsonAdapter<Order.Id>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "id"
    )

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Order.Id").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Id {
        var _reader = reader
        var id: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // With a repeated key such as {"id":"1","id":"2"}, the result holds "2".
                0 -> id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // This check runs only after endObject, so an object with no id key at all is consumed
        // fully before the failure.
        return Order.Id(
            id = id ?: throw Util.missingProperty("id", "id", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Order.Id?) {
        // A null value cannot be written here; use nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
