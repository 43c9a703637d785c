/*
 * Converts Order.SetChatMessage to and from JSON objects with Moshi, using an adapter obtained
 * once in the constructor for each of its thirteen fields. fromJson routes each key through
 * options into a local variable and constructs the result after endObject. toJson emits all
 * thirteen keys in the same order as options. id, deliveryCost and payments are required and fail
 * on both absence and explicit null; the other ten accept either. prepaySum and totalSumm share
 * nullableMoneyAdapter, and call and expired share nullableBooleanAdapter.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

public class Order_SetChatMessageJsonAdapter(moshi: Moshi) : JsonAdapter<Order.SetChatMessage>() {
    /**
     * Each name's position is its branch index in fromJson, e.g. "payments" is 8 and "expired" is
     * 12, so inserting a name shifts every later index and the when branches must move with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "createdAt", "deliveryType", "deliveryAddress", "deliveryCost",
            "number", "orderProducts", "status", "payments", "prepaySum", "totalSumm", "call",
            "expired")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val nullableDeliveryTypeSet1Adapter: JsonAdapter<DeliveryType.Set1?> =
        moshi.adapter(DeliveryType.Set1::class.java, emptySet(), "deliveryType")

    private val nullableOrderDeliveryAddressAdapter: JsonAdapter<OrderDeliveryAddress?> =
        moshi.adapter(OrderDeliveryAddress::class.java, emptySet(), "deliveryAddress")

    /**
     * This adapter is built from the same Money class as nullableMoneyAdapter, and only the
     * declared non-null type differs. Null for deliveryCost is rejected by the explicit checks in
     * fromJson.
     */
    private val moneyAdapter: JsonAdapter<Money> = moshi.adapter(Money::class.java, emptySet(),
            "deliveryCost")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "number")

    /**
     * Types.newParameterizedType keeps the OrderProduct type argument, so Moshi resolves an
     * adapter for Connection<OrderProduct> rather than for a raw Connection.
     */
    private val nullableConnectionOfOrderProductAdapter:
            JsonAdapter<Connection<OrderProduct>?> =
        moshi.adapter(Types.newParameterizedType(Connection::class.java, OrderProduct::class.java),
            emptySet(), "orderProducts")

    private val nullableStatusSet1Adapter: JsonAdapter<Status.Set1?> =
        moshi.adapter(Status.Set1::class.java, emptySet(), "status")

    private val listOfSet1Adapter: JsonAdapter<List<Payment.Set1>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Payment.Set1::class.java),
            emptySet(), "payments")

    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
            emptySet(), "prepaySum")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null instead of
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "call")

    override fun fromJson(reader: JsonReader): Order.SetChatMessage {
        var id: String? = null
        var createdAt: LocalDateTime? = null
        var deliveryType: DeliveryType.Set1? = null
        var deliveryAddress: OrderDeliveryAddress? = null
        var deliveryCost: Money? = null
        var number: String? = null
        var orderProducts: Connection<OrderProduct>? = null
        var status: Status.Set1? = null
        var payments: List<Payment.Set1>? = null
        var prepaySum: Money? = null
        var totalSumm: Money? = null
        var call: Boolean? = null
        var expired: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys come back as -1 and are skipped together with their values, so
                    // extra server fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                2 -> deliveryType = nullableDeliveryTypeSet1Adapter.fromJson(reader)
                3 -> deliveryAddress = nullableOrderDeliveryAddressAdapter.fromJson(reader)
                // An explicit null deliveryCost fails here immediately with unexpectedNull. An
                // absent one is caught only when the result is constructed.
                4 -> deliveryCost = moneyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deliveryCost", "deliveryCost", reader)
                5 -> number = nullableStringAdapter.fromJson(reader)
                6 -> orderProducts = nullableConnectionOfOrderProductAdapter.fromJson(reader)
                7 -> status = nullableStatusSet1Adapter.fromJson(reader)
                // An empty array is a valid payments value; only null or absence makes decoding
                // fail.
                8 -> payments = listOfSet1Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payments", "payments", reader)
                9 -> prepaySum = nullableMoneyAdapter.fromJson(reader)
                // This field shares the adapter with prepaySum, but each key writes its own local,
                // so the order in which they appear does not matter.
                10 -> totalSumm = nullableMoneyAdapter.fromJson(reader)
                11 -> call = nullableBooleanAdapter.fromJson(reader)
                12 -> expired = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required checks run after endObject in argument order, so id is reported first, then
        // deliveryCost, then payments. For example, {"id":"1"} fails on deliveryCost.
        return Order.SetChatMessage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createdAt = createdAt,
            deliveryType = deliveryType,
            deliveryAddress = deliveryAddress,
            deliveryCost = deliveryCost ?: throw Util.missingProperty("deliveryCost",
                    "deliveryCost", reader),
            number = number,
            orderProducts = orderProducts,
            status = status,
            payments = payments ?: throw Util.missingProperty("payments", "payments", reader),
            prepaySum = prepaySum,
            totalSumm = totalSumm,
            call = call,
            expired = expired,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order.SetChatMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when an optional value is null. With serializeNulls off,
        // JsonWriter drops the name of a null value, so those keys vanish from the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("deliveryType")
        nullableDeliveryTypeSet1Adapter.toJson(writer, value_.deliveryType)
        writer.name("deliveryAddress")
        nullableOrderDeliveryAddressAdapter.toJson(writer, value_.deliveryAddress)
        writer.name("deliveryCost")
        moneyAdapter.toJson(writer, value_.deliveryCost)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("orderProducts")
        nullableConnectionOfOrderProductAdapter.toJson(writer, value_.orderProducts)
        writer.name("status")
        nullableStatusSet1Adapter.toJson(writer, value_.status)
        writer.name("payments")
        listOfSet1Adapter.toJson(writer, value_.payments)
        writer.name("prepaySum")
        nullableMoneyAdapter.toJson(writer, value_.prepaySum)
        writer.name("totalSumm")
        nullableMoneyAdapter.toJson(writer, value_.totalSumm)
        writer.name("call")
        nullableBooleanAdapter.toJson(writer, value_.call)
        writer.name("expired")
        nullableBooleanAdapter.toJson(writer, value_.expired)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Order.SetChatMessage)"
}
