/*
 * Converts Order.Set3 to and from a JSON object with eight keys, all optional, using Moshi. The
 * constructor takes one delegate adapter for each value type from the given Moshi instance.
 * fromJson and toJson pass each key's value to the matching delegate, and the string, money and
 * boolean delegates each serve two keys. Reading stores values in local variables in whatever
 * order the keys arrive and builds the object only after the closing brace, so a key that is
 * absent or null ends up as a null field. Writing emits all eight keys in a fixed order.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDateTime

class Order_Set3JsonAdapter(moshi: Moshi) : JsonAdapter<Order.Set3>() {

    /**
     * The order of this list fixes the index that selectName returns in fromJson: "id" is 0 and
     * "status" is 7. Inserting a key in the middle shifts every later case in the when block.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "number", "createdAt", "totalSumm", "prepaySum", "call", "expired", "status"
    )

    /**
     * This one delegate reads and writes both "id" and "number". The last argument only records
     * the field it was requested for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(
            String::class.java,
            emptySet(),
            "id"
        )
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi
        .adapter(
            LocalDateTime::class.java,
            emptySet(),
            "createdAt"
        )
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "totalSumm"
    )
    /**
     * javaObjectType asks Moshi for the boxed Boolean, so a JSON null can come through as null;
     * the primitive boolean type has no null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "call"
    )
    private val nullableSet1Adapter: JsonAdapter<Status.Set1?> = moshi.adapter(
        Status.Set1::class.java,
        emptySet(),
        "status"
    )

    /**
     * buildString(32) sizes the buffer up front for this short label,
     * "GeneratedJsonAdapter(Order.Set3)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Order.Set3").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Set3 {
        var id: String? = null
        var number: String? = null
        var createdAt: LocalDateTime? = null
        var totalSumm: Money? = null
        var prepaySum: Money? = null
        var call: Boolean? = null
        var expired: Boolean? = null
        var status: Status.Set1? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the value read last wins, because each case simply reassigns
            // its variable.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> totalSumm = nullableMoneyAdapter.fromJson(reader)
                4 -> prepaySum = nullableMoneyAdapter.fromJson(reader)
                5 -> call = nullableBooleanAdapter.fromJson(reader)
                6 -> expired = nullableBooleanAdapter.fromJson(reader)
                7 -> status = nullableSet1Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value. skipValue also skips a whole nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Order.Set3(
            id = id,
            number = number,
            createdAt = createdAt,
            totalSumm = totalSumm,
            prepaySum = prepaySum,
            call = call,
            expired = expired,
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order.Set3?) {
        if (value_ == null) {
            // A null argument is rejected rather than written as JSON null, so callers that may
            // hold null must use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("totalSumm")
        nullableMoneyAdapter.toJson(writer, value_.totalSumm)
        writer.name("prepaySum")
        nullableMoneyAdapter.toJson(writer, value_.prepaySum)
        writer.name("call")
        nullableBooleanAdapter.toJson(writer, value_.call)
        writer.name("expired")
        nullableBooleanAdapter.toJson(writer, value_.expired)
        writer.name("status")
        nullableSet1Adapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
