/*
 * Converts Order.Payments to and from a JSON object whose payments key holds a list of
 * Payment.Set1. The list may not be null when present, but the key itself may be left out, in
 * which case fromJson calls the no-argument constructor instead of passing a list. Unknown keys
 * are skipped.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.order.payment.Payment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class Order_PaymentsJsonAdapter(moshi: Moshi) : JsonAdapter<Order.Payments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payments")
    /**
     * Requested as List<Payment.Set1> through Types.newParameterizedType, so each element is
     * converted by the adapter Moshi resolves for Payment.Set1.
     */
    private val mutableListOfSet1Adapter: JsonAdapter<MutableList<Payment.Set1>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Payment.Set1::class.java),
      emptySet(), "payments"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Order.Payments").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Payments {
        var _reader = reader
        var payments: MutableList<Payment.Set1>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit "payments": null fails here instead of falling back to the default.
                // Only an absent key reaches the constructor-default branch.
                0 -> payments = mutableListOfSet1Adapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("payments", "payments", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A missing "payments" falls back to the constructor's default value.
        return if (payments != null) {
            // Example: {"payments":[]} builds an instance with an empty list, while {} takes the
            // branch below.
            Order.Payments(
                payments = payments
            )
        } else {
            Order.Payments()
        }
    }

    override fun toJson(writer: JsonWriter, value: Order.Payments?) {
        // Writing a null Order.Payments fails; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payments")
        // payments is non-null on any instance, so a list, possibly empty, is always written under
        // this key.
        mutableListOfSet1Adapter.toJson(writer, value.payments)
        writer.endObject()
    }
}
