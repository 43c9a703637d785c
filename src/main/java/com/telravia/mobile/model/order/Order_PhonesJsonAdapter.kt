/*
 * Converts Order.Phones to and from a JSON object with the keys id, additionalPhone, phone and
 * customer. id is a required string. The two phone strings go through an adapter resolved with the
 * MaskablePhone qualifier, so they are handled by whatever adapter is registered for that
 * qualifier and not by the plain string adapter. customer is a nested Customer.Phones object. All
 * adapters are looked up once at construction and reused for every read and write.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.webservice.json.MaskablePhone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class Order_PhonesJsonAdapter(moshi: Moshi) : JsonAdapter<Order.Phones>() {
    /**
     * The branch numbers in fromJson follow this order: 0 id, 1 additionalPhone, 2 phone, 3
     * customer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "additionalPhone", "phone", "customer")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "id"
    )
    /**
     * One qualified adapter instance serves both additionalPhone and phone, so both keys get
     * identical treatment when reading and when writing.
     */
    private val nullableStringAtMaskablePhoneAdapter: JsonAdapter<String?> =
      moshi.adapter(
        String::class.java,
        setOf(MaskablePhone()), "additionalPhone"
      )
    /**
     * customer may be absent or null; otherwise its whole nested object is handed to the
     * Customer.Phones adapter.
     */
    private val nullablePhonesAdapter: JsonAdapter<Customer.Phones?> = moshi.adapter(
      Customer.Phones::class.java,
      emptySet(), "customer"
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Order.Phones").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Phones {
        var _reader = reader
        var id: String? = null
        var additionalPhone: String? = null
        var phone: String? = null
        var customer: Customer.Phones? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A null id fails at once, and a missing id fails after endObject. A repeated key
                // keeps its last value.
                0 -> id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
                1 -> additionalPhone = nullableStringAtMaskablePhoneAdapter.fromJson(_reader)
                2 -> phone = nullableStringAtMaskablePhoneAdapter.fromJson(_reader)
                3 -> customer = nullablePhonesAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: {"id":"5","customer":null,"extra":1} gives id "5" with additionalPhone, phone
        // and customer all null, and "extra" is skipped.
        return Order.Phones(
            id = id ?: throw Util.missingProperty("id", "id", _reader),
            additionalPhone = additionalPhone,
            phone = phone,
            customer = customer
        )
    }

    override fun toJson(writer: JsonWriter, value: Order.Phones?) {
        // Null input is rejected; callers must wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("additionalPhone")
        // The phone values are written through the same qualified adapter used for reading, so the
        // output follows that adapter's rules.
        nullableStringAtMaskablePhoneAdapter.toJson(writer, value.additionalPhone)
        writer.name("phone")
        nullableStringAtMaskablePhoneAdapter.toJson(writer, value.phone)
        writer.name("customer")
        nullablePhonesAdapter.toJson(writer, value.customer)
        writer.endObject()
    }
}
