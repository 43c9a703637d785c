/*
 * Converts OrdersTotal to and from JSON with Moshi. fromJson reads keys in any order into locals
 * and builds the object after the closing brace. toJson writes totalCount, then totalSumm.
 * totalSumm is required, while totalCount may be absent or null.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrdersTotalJsonAdapter(moshi: Moshi) : JsonAdapter<OrdersTotal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalCount", "totalSumm")

    /**
     * Uses the boxed Integer type so a JSON null decodes to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalCount")

    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
            "totalSumm")

    override fun fromJson(reader: JsonReader): OrdersTotal {
        var totalCount: Int? = null
        var totalSumm: Money? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside options, such as an extra server field, are skipped together
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> totalCount = nullableIntAdapter.fromJson(reader)
                // An explicit null totalSumm fails here immediately, before the rest of the object
                // is read.
                1 -> totalSumm = moneyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalSumm", "totalSumm", reader)
            }
        }
        reader.endObject()
        // A missing totalSumm is reported only after endObject, so {"totalCount":3} is read fully
        // and then rejected. An object with only totalSumm yields a null totalCount.
        return OrdersTotal(
            totalCount = totalCount,
            totalSumm = totalSumm ?: throw Util.missingProperty("totalSumm", "totalSumm", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrdersTotal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value_.totalCount)
        writer.name("totalSumm")
        moneyAdapter.toJson(writer, value_.totalSumm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrdersTotal)"
}
