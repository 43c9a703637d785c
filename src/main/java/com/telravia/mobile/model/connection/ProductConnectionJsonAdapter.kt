/*
 * Reads and writes ProductConnection JSON with Moshi. Keys are matched against a fixed list of
 * options, and each value goes to a delegate adapter that is built once from the Moshi instance.
 * Reading starts every field as null, so a key missing from the JSON leaves that property null,
 * and a repeated key keeps its last value. Writing always emits all four keys in a fixed order,
 * with nulls included.
 */
package com.telravia.mobile.model.connection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.mobile.model.product.Product

/**
 * The adapter of ProductConnection: the page's products, page info and total count it inherits from
 * Connection, and its own fakeCount.
 */
class ProductConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductConnection>() {
    /** selectName returns the position of the matched key: 0 node, 1 pageInfo, 2 totalCount, 3 fakeCount. */
    private val options: JsonReader.Options = JsonReader.Options.of("node", "pageInfo", "totalCount", "fakeCount")
    /**
     * The list type is built as a parameterized MutableList of Product.Set2, so Moshi resolves the
     * adapter for each element.
     */
    private val nullableMutableListOfSet2Adapter: JsonAdapter<MutableList<Product.Set2>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, Product.Set2::class.java),
        emptySet(), "node"
    )
    private val nullablePageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")
    /**
     * javaObjectType gives the boxed Integer and Boolean, so these delegates can return null for a
     * JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "fakeCount")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProductConnection").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductConnection {
        var node: MutableList<Product.Set2>? = null
        var pageInfo: PageInfo? = null
        var totalCount: Int? = null
        var fakeCount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> node = nullableMutableListOfSet2Adapter.fromJson(reader)
                1 -> pageInfo = nullablePageInfoAdapter.fromJson(reader)
                2 -> totalCount = nullableIntAdapter.fromJson(reader)
                3 -> fakeCount = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed explicitly, so an absent key comes through as null rather than
        // as a constructor default; unknown keys were skipped above and leave no trace.
        return ProductConnection(node = node, pageInfo = pageInfo, totalCount = totalCount, fakeCount = fakeCount)
    }

    override fun toJson(writer: JsonWriter, value: ProductConnection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node")
        nullableMutableListOfSet2Adapter.toJson(writer, value.node)
        writer.name("pageInfo")
        nullablePageInfoAdapter.toJson(writer, value.pageInfo)
        writer.name("totalCount")
        nullableIntAdapter.toJson(writer, value.totalCount)
        writer.name("fakeCount")
        nullableBooleanAdapter.toJson(writer, value.fakeCount)
        writer.endObject()
    }
}
