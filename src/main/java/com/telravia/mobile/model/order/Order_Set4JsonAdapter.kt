package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Order_Set4JsonAdapter(moshi: Moshi) : JsonAdapter<Order.Set4>() {

    /**
     * selectName maps "id", "number" and "updateStateDate" to 0, 1 and 2, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "number", "updateStateDate"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Order.Set4").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Set4 {
        var id: String? = null
        var number: String? = null
        // updateStateDate is kept as a raw string and passed through unparsed, unlike createdAt in
        // the sibling adapters, which goes through a LocalDateTime delegate.
        var updateStateDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> updateStateDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name has to be skipped before its value; skipValue discards
                    // nested structures whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Order.Set4(
            id = id,
            number = number,
            updateStateDate = updateStateDate,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order.Set4?) {
        if (value_ == null) {
            // Callers that pass null must wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("updateStateDate")
        nullableStringAdapter.toJson(writer, value_.updateStateDate)
        writer.endObject()
    }
}
