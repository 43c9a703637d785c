/*
 * Serializes Order.Set6 to JSON and back through Moshi. Of its ten keys, only "id" is required.
 * Besides the fields shared with Set5, it carries a delivery time interval and a delivery address,
 * each handled by its own delegate. fromJson stores values in local variables, skips keys it does
 * not know, and checks "id" twice: once for an explicit null when it is read, and once for absence
 * when the object is built. toJson writes every key in a fixed order, so output always has ten
 * names.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.order.delivery.TimeInterval
import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

class Order_Set6JsonAdapter(moshi: Moshi) : JsonAdapter<Order.Set6>() {

    /**
     * "deliveryTime" at index 3 pushes every later key down one. For example, "totalSumm" is 4
     * here, while it is 3 in Set5, so the case numbers cannot be copied between these adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "number", "createdAt", "deliveryTime", "totalSumm", "prepaySum", "call", "expired",
        "status", "deliveryAddress"
    )

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(
            String::class.java,
            emptySet(),
            "id"
        )
    /**
     * The nullable string delegate serves only "number"; "id" goes through the non-null one above.
     */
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
    /**
     * Whatever the TimeInterval adapter registered with this Moshi instance does, it decides how
     * "deliveryTime" is read and written.
     */
    private val nullableTimeIntervalAdapter: JsonAdapter<TimeInterval?> = moshi
        .adapter(
            TimeInterval::class.java,
            emptySet(),
            "deliveryTime"
        )
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(
        Money::class.java,
        emptySet(),
        "totalSumm"
    )
    /**
     * The boxed Boolean type lets "call" and "expired" be null, and this one delegate serves both
     * keys.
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
     * "deliveryAddress" gets its delegate from Moshi by class, so its JSON shape follows whatever
     * adapter the Moshi instance resolves for OrderDeliveryAddress.
     */
    private val nullableOrderDeliveryAddressAdapter: JsonAdapter<OrderDeliveryAddress?> =
        moshi.adapter(
            OrderDeliveryAddress::class.java, emptySet(), "deliveryAddress"
        )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Order.Set6").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Set6 {
        var id: String? = null
        var number: String? = null
        var createdAt: LocalDateTime? = null
        var deliveryTime: TimeInterval? = null
        var totalSumm: Money? = null
        var prepaySum: Money? = null
        var call: Boolean? = null
        var expired: Boolean? = null
        var status: Status.Set1? = null
        var deliveryAddress: OrderDeliveryAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "id" throws here with the key name and the reader's path. A
                // later duplicate key cannot undo the error.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id", reader
                    )

                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> deliveryTime = nullableTimeIntervalAdapter.fromJson(reader)
                4 -> totalSumm = nullableMoneyAdapter.fromJson(reader)
                5 -> prepaySum = nullableMoneyAdapter.fromJson(reader)
                6 -> call = nullableBooleanAdapter.fromJson(reader)
                7 -> expired = nullableBooleanAdapter.fromJson(reader)
                8 -> status = nullableSet1Adapter.fromJson(reader)
                // If the key is absent, deliveryAddress stays null; if the key appears twice, the
                // value read last wins.
                9 -> deliveryAddress = nullableOrderDeliveryAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before the value because selectName did not consume
                    // it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis operator on id catches an object that never contained "id" and throws with the
        // reader's path. Every other field may be null.
        return Order.Set6(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number,
            createdAt = createdAt,
            deliveryTime = deliveryTime,
            totalSumm = totalSumm,
            prepaySum = prepaySum,
            call = call,
            expired = expired,
            status = status,
            deliveryAddress = deliveryAddress,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order.Set6?) {
        if (value_ == null) {
            // Null input is rejected; wrap with nullSafe to write a null order.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is non-null in Order.Set6, so only the non-null string delegate handles it on output.
        stringAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deliveryTime")
        nullableTimeIntervalAdapter.toJson(writer, value_.deliveryTime)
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
        writer.name("deliveryAddress")
        nullableOrderDeliveryAddressAdapter.toJson(writer, value_.deliveryAddress)
        writer.endObject()
    }
}
