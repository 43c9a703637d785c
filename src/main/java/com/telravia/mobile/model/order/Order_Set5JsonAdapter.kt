/*
 * Maps Order.Set5 to and from JSON through Moshi. Of its nine keys, only "id" is required. The
 * constructor fetches one delegate per value type, including a list delegate for Payment.Set3
 * elements. fromJson stores values in local variables and builds the object after the closing
 * brace. An "id" given as JSON null fails as soon as it is read, and an "id" that never appears
 * fails when the object is built. toJson writes all nine keys in a fixed order and sends id
 * through the non-null string delegate.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

class Order_Set5JsonAdapter(moshi: Moshi) : JsonAdapter<Order.Set5>() {

    /**
     * Index order matters to fromJson: "payments" is 8, and any key inserted earlier renumbers the
     * cases that follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "number", "createdAt", "totalSumm", "prepaySum", "call", "expired", "status",
        "payments"
    )

    /**
     * Both string delegates request String with no qualifiers, but the declared types differ. This
     * non-null one serves only "id", while the nullable one serves "number".
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(
            String::class.java,
            emptySet(),
            "id"
        )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi
        .adapter(
            String::class.java,
            emptySet(),
            "number"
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
     * Types.newParameterizedType keeps the element type Payment.Set3, so Moshi can pick the
     * element adapter. A raw List class would lose that type at runtime.
     */
    private val nullableListOfSet3Adapter: JsonAdapter<List<Payment.Set3>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Payment.Set3::class.java
            ), emptySet(), "payments"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Order.Set5").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Set5 {
        var id: String? = null
        var number: String? = null
        var createdAt: LocalDateTime? = null
        var totalSumm: Money? = null
        var prepaySum: Money? = null
        var call: Boolean? = null
        var expired: Boolean? = null
        var status: Status.Set1? = null
        var payments: List<Payment.Set3>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The check throws as soon as an explicit JSON null is read for "id", and the
                // error names the key and the reader's current path.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id", reader
                    )

                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> totalSumm = nullableMoneyAdapter.fromJson(reader)
                4 -> prepaySum = nullableMoneyAdapter.fromJson(reader)
                5 -> call = nullableBooleanAdapter.fromJson(reader)
                6 -> expired = nullableBooleanAdapter.fromJson(reader)
                7 -> status = nullableSet1Adapter.fromJson(reader)
                // If "payments" is absent or null, the field stays null; no empty list is put in
                // its place.
                8 -> payments = nullableListOfSet3Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis operator below handles an "id" that never appeared in the object. Together
        // with the check at read time, it ensures the constructor always gets a non-null id.
        return Order.Set5(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number,
            createdAt = createdAt,
            totalSumm = totalSumm,
            prepaySum = prepaySum,
            call = call,
            expired = expired,
            status = status,
            payments = payments,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order.Set5?) {
        if (value_ == null) {
            // Null is refused here; callers with optional orders wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is non-null in Order.Set5, so it uses the non-null delegate, unlike the other eight
        // keys.
        stringAdapter.toJson(writer, value_.id)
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
        writer.name("payments")
        nullableListOfSet3Adapter.toJson(writer, value_.payments)
        writer.endObject()
    }
}
