/*
 * Turns ProductGroup.Set1 into JSON and back through Moshi. fromJson matches each key against the
 * options table, hands its value to that field's adapter and builds the group after the object
 * closes. toJson writes the three fields with the same adapters, which are looked up once, at
 * construction.
 */
package com.telravia.mobile.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.telravia.mobile.model.connection.Connection

/**
 * The adapter ProductGroup.Set1's @JsonClass asks for: id, children and name; the transient parent
 * link is neither read nor written (it stays null until the group tree is built).
 */
class ProductGroup_Set1JsonAdapter(moshi: Moshi) : JsonAdapter<ProductGroup.Set1>() {
    /** selectName returns the position of the matched key: 0 id, 1 children, 2 name. */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "children", "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The Connection<Set2> type is built with Types so that Moshi finds an adapter for the generic
     * argument, not for a raw Connection.
     */
    private val nullableConnectionOfSet2Adapter: JsonAdapter<Connection<ProductGroup.Set2>?> = moshi.adapter(
        Types.newParameterizedType(Connection::class.java, ProductGroup.Set2::class.java),
        emptySet(), "children"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductGroup.Set1").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductGroup.Set1 {
        var id: String? = null
        var children: Connection<ProductGroup.Set2>? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside options yields -1, so it is skipped along with its value; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for id comes back as null and throws an error naming the key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> children = nullableConnectionOfSet2Adapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only a missing id fails here; absent children or name stay null, so {"id":"7","x":1}
        // gives a Set1 with id 7, null children and null name.
        return ProductGroup.Set1(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            children = children,
            name = name,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductGroup.Set1?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out as id, children, name; fromJson accepts them in any order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("children")
        nullableConnectionOfSet2Adapter.toJson(writer, value.children)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
