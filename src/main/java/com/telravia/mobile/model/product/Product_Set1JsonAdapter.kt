/*
 * Converts Product.Set1 to and from JSON with Moshi. The constructor builds one adapter per field
 * type from the shared Moshi instance, and several fields reuse the same adapter. fromJson reads
 * each recognised name into a local variable chosen by its position in the options list, skips
 * unknown names, and requires id and type. toJson writes every field back under the same names in
 * the same order.
 */
package com.telravia.mobile.model.product

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.other.Money
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Product_Set1JsonAdapter(moshi: Moshi) : JsonAdapter<Product.Set1>() {
    /**
     * Positions here are what selectName returns, so they must match the when branches in
     * fromJson; for example "novelty" is position 9 and goes to branch 9, which reads a Boolean.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "article", "description", "imageUrl", "manufacturer", "maxPrice",
        "minPrice", "name", "novelty", "offersWithPagination", "popular", "quantity", "recommended",
        "stock", "url"
    )

    /**
     * Non-null String adapter, used only for id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(
        ProductType::class.java, emptySet(),
        "type"
    )

    /**
     * Shared by article, description, imageUrl, manufacturer, name and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "article"
    )

    /**
     * Shared by maxPrice and minPrice.
     */
    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter(
        Money::class.java, emptySet(),
        "maxPrice"
    )

    /**
     * javaObjectType gives the boxed Boolean so that null can be held; shared by novelty, popular,
     * recommended and stock.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "novelty"
    )

    /**
     * The type is built with Types.newParameterizedType so Moshi sees the Offer.Set2 type argument
     * and not the raw Connection class.
     */
    private val nullableConnectionOfSet2Adapter: JsonAdapter<Connection<Offer.Set2>?> =
        moshi.adapter(Types.newParameterizedType(Connection::class.java, Offer.Set2::class.java), emptySet(), "offersWithPagination")

    /**
     * Boxed Double, so quantity can be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "quantity"
    )

    /**
     * 34 is the initial capacity, the exact length of "GeneratedJsonAdapter(Product.Set1)".
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(").append("Product.Set1").append(')') }

    override fun fromJson(reader: JsonReader): Product.Set1 {
        // Every local starts as null, so after the loop a still-null id or type means the key
        // never appeared.
        var id: String? = null
        var type: ProductType? = null
        var article: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var manufacturer: String? = null
        var maxPrice: Money? = null
        var minPrice: Money? = null
        var name: String? = null
        var novelty: Boolean? = null
        var offersWithPagination: Connection<Offer.Set2>? = null
        var popular: Boolean? = null
        var quantity: Double? = null
        var recommended: Boolean? = null
        var stock: Boolean? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for id fails right away with unexpectedNull. A missing
                    // key is caught later by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }
                }

                1 -> {
                    type = productTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type", "type",
                            reader
                        )
                    }
                }

                // For optional fields an explicit null and a missing key both leave null. If a key
                // repeats, the last value wins because each branch reassigns.
                2 -> article = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> manufacturer = nullableStringAdapter.fromJson(reader)
                6 -> maxPrice = nullableMoneyAdapter.fromJson(reader)
                7 -> minPrice = nullableMoneyAdapter.fromJson(reader)
                8 -> name = nullableStringAdapter.fromJson(reader)
                9 -> novelty = nullableBooleanAdapter.fromJson(reader)
                10 -> offersWithPagination = nullableConnectionOfSet2Adapter.fromJson(reader)
                11 -> popular = nullableBooleanAdapter.fromJson(reader)
                12 -> quantity = nullableDoubleAdapter.fromJson(reader)
                13 -> recommended = nullableBooleanAdapter.fromJson(reader)
                14 -> stock = nullableBooleanAdapter.fromJson(reader)
                15 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped; otherwise the next loop pass
                    // would treat the value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; it must come after the loop has read every pair.
        reader.endObject()
        // Input such as {"type":"PRODUCT"} reaches this point with id still null and throws
        // missingProperty for id.
        return Product.Set1(
            id = id ?: throw Util.missingProperty(
                "id", "id", reader
            ),
            type = type ?: throw Util.missingProperty(
                "type", "type", reader
            ),
            article = article,
            description = description,
            imageUrl = imageUrl,
            manufacturer = manufacturer,
            maxPrice = maxPrice,
            minPrice = minPrice,
            name = name,
            novelty = novelty,
            offersWithPagination = offersWithPagination,
            popular = popular,
            quantity = quantity,
            recommended = recommended,
            stock = stock,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Product.Set1?) {
        // A null value is rejected here. Callers needing null output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The required id and type are written first. Null optional values go to their nullable
        // adapters, and the writer's settings decide how they appear.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        productTypeAdapter.toJson(writer, value_.type)
        writer.name("article")
        nullableStringAdapter.toJson(writer, value_.article)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("maxPrice")
        nullableMoneyAdapter.toJson(writer, value_.maxPrice)
        writer.name("minPrice")
        nullableMoneyAdapter.toJson(writer, value_.minPrice)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("novelty")
        nullableBooleanAdapter.toJson(writer, value_.novelty)
        writer.name("offersWithPagination")
        nullableConnectionOfSet2Adapter.toJson(writer, value_.offersWithPagination)
        writer.name("popular")
        nullableBooleanAdapter.toJson(writer, value_.popular)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value_.quantity)
        writer.name("recommended")
        nullableBooleanAdapter.toJson(writer, value_.recommended)
        writer.name("stock")
        nullableBooleanAdapter.toJson(writer, value_.stock)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
