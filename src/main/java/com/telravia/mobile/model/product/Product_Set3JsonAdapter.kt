/*
 * Reads and writes Product.Set3 as a JSON object with Moshi. The delegate adapters are fetched
 * once in the constructor and reused for every call. fromJson collects matched keys into locals,
 * skips unknown ones and requires id and type when it builds the result, while toJson writes the
 * seven keys in a fixed order.
 */
package com.telravia.mobile.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ClassName", "RedundantRequireNotNullCall", "UNCHECKED_CAST")
class Product_Set3JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product.Set3>() {
    /**
     * Index order must match the when branches in fromJson: "id" is 0, "url" is 6, and unknown
     * names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "groups",
            "imageUrl", "manufacturer", "markable", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "type")

    /**
     * The parameterized List type carries ProductGroup.Set1 as its element type, so each group is
     * read with that type's adapter.
     */
    private val nullableListOfSet1Adapter: JsonAdapter<List<ProductGroup.Set1>?> =
            moshi.adapter<List<ProductGroup.Set1>?>(Types.newParameterizedType(List::class.java,
            ProductGroup.Set1::class.java), emptySet(), "groups")

    /**
     * Shared by imageUrl, manufacturer and url, despite being looked up under "imageUrl".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "imageUrl")

    /**
     * Boxed Boolean so that markable can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "markable")

    override fun toJson(writer: JsonWriter, value_: Product.Set3?) {
        // Null is refused at the top level; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        productTypeAdapter.toJson(writer, value_.type)
        writer.name("groups")
        nullableListOfSet1Adapter.toJson(writer, value_.groups)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("markable")
        nullableBooleanAdapter.toJson(writer, value_.markable)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 prefix characters, 12 for "Product.Set3" and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Product.Set3").append(')') }

    /**
     * Missing and null optional keys both end as null; duplicate keys keep the last value.
     */
    override fun fromJson(reader: JsonReader): Product.Set3 {
        var id: String? = null
        var type: ProductType? = null
        var groups: List<ProductGroup.Set1>? = null
        var imageUrl: String? = null
        var manufacturer: String? = null
        var markable: Boolean? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null id is rejected at once with the reader path; an absent id
                    // is caught only after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    type = productTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> groups = nullableListOfSet1Adapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> manufacturer = nullableStringAdapter.fromJson(reader)
                5 -> markable = nullableBooleanAdapter.fromJson(reader)
                6 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value, nested arrays or objects included, so parsing resumes
                    // at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing id or type throws missingProperty here; the other five properties may stay null.
        return Product.Set3(id = id ?: throw Util.missingProperty("id", "id", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    groups = groups, imageUrl = imageUrl, manufacturer = manufacturer, markable =
                    markable, url = url)
    }
}
