/*
 * Reads and writes OrderRestriction as a JSON object with Moshi. Key names are matched by their
 * position in options, and each value is parsed by a delegate adapter fetched at construction. The
 * object is assembled only after endObject, so the required lists are checked once all keys have
 * been seen. toJson writes all three keys in a fixed order and writes reason as null when it is
 * absent.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderRestrictionJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRestriction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "fields", "reason")

    /**
     * newParameterizedType builds the generic List<OrderAction> type at runtime, so Moshi can
     * choose an adapter that parses each element as an OrderAction.
     */
    private val listOfOrderActionAdapter: JsonAdapter<List<OrderAction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderAction::class.java),
            emptySet(), "actions")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "fields")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(OrderRestriction)"

    override fun fromJson(reader: JsonReader): OrderRestriction {
        var actions: List<OrderAction>? = null
        var fields: List<String>? = null
        var reason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A null for actions or fields throws at once, while an empty array is accepted
                // and gives an empty list.
                0 -> actions = this.listOfOrderActionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("actions", "actions", reader)
                1 -> fields = this.listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fields", "fields", reader)
                2 -> reason = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"actions":[],"reason":null} gets here with fields still null, so
        // missingProperty throws.
        return OrderRestriction(
            actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
            reason = reason,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderRestriction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        this.listOfOrderActionAdapter.toJson(writer, value_.actions)
        writer.name("fields")
        this.listOfStringAdapter.toJson(writer, value_.fields)
        writer.name("reason")
        this.nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
