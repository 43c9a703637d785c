/*
 * Converts OrderType values to and from JSON objects with the keys id, code, active and name.
 * fromJson collects each known key into a local variable, skips any other key, and builds the
 * OrderType only after the closing brace, so key order in the input does not matter. id and code
 * are required strings, while active and name may be absent or null. The element adapters are
 * resolved once from the Moshi instance in the constructor and reused on every call.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class OrderTypeJsonAdapter(moshi: Moshi) : JsonAdapter<OrderType>() {
    /**
     * The position of each name here is the number matched in fromJson's when, so reordering this
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "active", "name")
    /**
     * This one non-null string adapter serves both id and code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "id"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(), "active"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "name"
    )

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("OrderType").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderType {
        var _reader = reader
        var id: String? = null
        var code: String? = null
        var active: Boolean? = null
        var name: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed, in
            // which case the name is left unread and must be skipped before its value.
            when (_reader.selectName(options)) {
                // An explicit JSON null for id or code fails here at once, whereas an absent key
                // fails only after the object is read. A repeated key overwrites the earlier
                // value.
                0 -> id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
                1 -> code = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("code", "code", _reader)
                // For active and name, an explicit null and an absent key give the same result.
                2 -> active = nullableBooleanAdapter.fromJson(_reader)
                3 -> name = nullableStringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: {"code":"A","id":"7"} yields id "7", code "A", and null active and name, while
        // {"id":"7"} fails with code reported as missing.
        return OrderType(
            id = id ?: throw Util.missingProperty("id", "id", _reader),
            code = code ?: throw Util.missingProperty("code", "code", _reader),
            active = active,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderType?) {
        // Null is rejected, so callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written in this fixed order. Whether null active or name entries
        // appear depends on the writer's serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
