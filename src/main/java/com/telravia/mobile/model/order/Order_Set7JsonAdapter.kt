/*
 * Converts Order.Set7 to and from JSON objects with Moshi. Each field has a delegate adapter that
 * the Moshi instance supplies once, at construction. fromJson reads the keys in any order into
 * locals and builds the Set7 only after the closing brace. toJson writes the same five keys in a
 * fixed order. Only id is required; the other four fields accept absence or null.
 */
package com.telravia.mobile.model.order

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.LocalDateTime

public class Order_Set7JsonAdapter(moshi: Moshi) : JsonAdapter<Order.Set7>() {
    /**
     * Each name's position is the index selectName returns, so it must stay aligned with the when
     * branches in fromJson, e.g. "totalSumm" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "createdAt",
            "totalSumm", "unionCustomer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "number")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(Money::class.java,
            emptySet(), "totalSumm")

    /**
     * This adapter is requested with two QueryType qualifiers, which pair Customer.Set4 and
     * CustomerCorporate.Set4 with their names. Moshi therefore looks up an adapter matching these
     * annotations rather than the unqualified one for AbstractCustomer.Name.
     */
    private val nullableNameAtQueryTypeAtQueryTypeAdapter: JsonAdapter<AbstractCustomer.Name?> =
        moshi.adapter(AbstractCustomer.Name::class.java,
            setOf(QueryType(kClass = Customer.Set4::class, name = "Customer"),
                QueryType(kClass = CustomerCorporate.Set4::class, name = "CustomerCorporate")),
            "unionCustomer")

    override fun fromJson(reader: JsonReader): Order.Set7 {
        var id: String? = null
        var number: String? = null
        var createdAt: LocalDateTime? = null
        var totalSumm: Money? = null
        var unionCustomer: AbstractCustomer.Name? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key yields -1, and both its name and its whole value, nested
                    // structure included, are skipped so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for id fails here at once. A missing id is caught only
                // after the loop. A repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> createdAt = nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> totalSumm = nullableMoneyAdapter.fromJson(reader)
                4 -> unionCustomer = nullableNameAtQueryTypeAtQueryTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object lacking id, such as {"number":"7"}, is read in full and then rejected with a
        // missing-property error.
        return Order.Set7(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number,
            createdAt = createdAt,
            totalSumm = totalSumm,
            unionCustomer = unionCustomer,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order.Set7?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("totalSumm")
        nullableMoneyAdapter.toJson(writer, value_.totalSumm)
        writer.name("unionCustomer")
        nullableNameAtQueryTypeAtQueryTypeAdapter.toJson(writer, value_.unionCustomer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Order.Set7)"
}
