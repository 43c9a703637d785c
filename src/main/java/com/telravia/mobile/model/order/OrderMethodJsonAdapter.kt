/*
 * Converts OrderMethod to and from a JSON object with Moshi. fromJson walks the object's keys and
 * matches each one to an index in options. It hands the value to the delegate adapter for that
 * field's type, then builds the object after the closing brace. The delegate adapters are looked
 * up once, from the Moshi instance passed to the constructor.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class OrderMethodJsonAdapter(moshi: Moshi) : JsonAdapter<OrderMethod>() {
    /**
     * selectName returns a position in this list (0 id, 1 active, 2 name), so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(OrderMethod)"

    override fun fromJson(reader: JsonReader): OrderMethod {
        var id: String? = null
        var active: Boolean? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for id throws here, while a missing id key only fails after the
                // loop.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> active = this.nullableBooleanAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so extra keys from the
                    // server are ignored instead of breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a"} yields OrderMethod("a", null, null).
        return OrderMethod(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            active = active,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("active")
        this.nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
