/*
 * Converts Product.Set2 values to and from JSON objects with Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per property type, and both directions send every property
 * through those delegates. fromJson matches each key against a fixed name list, keeps the values
 * in local nullable variables, skips unknown keys and builds the object at the end, requiring id
 * and type. toJson writes all thirteen keys in one fixed order.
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

@Suppress("DEPRECATION", "ClassName", "RedundantRequireNotNullCall", "UNCHECKED_CAST")
class Product_Set2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product.Set2>() {
    /**
     * The position of each name is the index selectName returns, so "id" is 0 and "stock" is 12,
     * matching the when branches in fromJson; reordering this list means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "article",
            "imageUrl", "maxPrice", "minPrice", "name", "novelty", "offersWithPagination", "popular",
            "quantity", "recommended", "stock")

    /**
     * Serves only id; the last argument names the field so a failed lookup can report it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "type")

    /**
     * Shared by article, imageUrl and name, although it is looked up under "article".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "article")

    private val nullableMoneyAdapter: JsonAdapter<Money?> = moshi.adapter<Money?>(Money::class.java,
            emptySet(), "maxPrice")

    /**
     * javaObjectType asks for the boxed Boolean so null can be carried; shared by novelty,
     * popular, recommended and stock.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "novelty")

    /**
     * The parameterized type passes Offer.Set2 on as the element type, so the Connection adapter
     * knows what its items are.
     */
    private val nullableConnectionOfSet2Adapter: JsonAdapter<Connection<Offer.Set2>?> =
            moshi.adapter<Connection<Offer.Set2>?>(Types.newParameterizedType(Connection::class.java,
            Offer.Set2::class.java), emptySet(), "offersWithPagination")

    /**
     * Boxed Double for the same reason as the Boolean adapter, so a missing quantity stays null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "quantity")

    override fun toJson(writer: JsonWriter, value_: Product.Set2?) {
        // A null top-level value is refused here; callers needing null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        productTypeAdapter.toJson(writer, value_.type)
        writer.name("article")
        nullableStringAdapter.toJson(writer, value_.article)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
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
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact result length: 21 characters of prefix, 12 for "Product.Set2"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Product.Set2").append(')') }

    /**
     * An absent optional key and an explicit null both leave its local at null; if a key repeats,
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): Product.Set2 {
        var id: String? = null
        var type: ProductType? = null
        var article: String? = null
        var imageUrl: String? = null
        var maxPrice: Money? = null
        var minPrice: Money? = null
        var name: String? = null
        var novelty: Boolean? = null
        var offersWithPagination: Connection<Offer.Set2>? = null
        var popular: Boolean? = null
        var quantity: Double? = null
        var recommended: Boolean? = null
        var stock: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null for id fails here with the reader's path, unlike a missing
                    // id, which fails after the loop.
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

                // Optional properties take null without complaint and pass it straight to the
                // constructor.
                2 -> article = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> maxPrice = nullableMoneyAdapter.fromJson(reader)
                5 -> minPrice = nullableMoneyAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
                7 -> novelty = nullableBooleanAdapter.fromJson(reader)
                8 -> offersWithPagination = nullableConnectionOfSet2Adapter.fromJson(reader)
                9 -> popular = nullableBooleanAdapter.fromJson(reader)
                10 -> quantity = nullableDoubleAdapter.fromJson(reader)
                11 -> recommended = nullableBooleanAdapter.fromJson(reader)
                12 -> stock = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipping only the name would leave the reader on the
                    // value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Here id and type are checked for presence: an object that has "type" but no "id" throws
        // missingProperty for id.
        return Product.Set2(id = id ?: throw Util.missingProperty("id", "id", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    article = article, imageUrl = imageUrl, maxPrice = maxPrice, minPrice =
                    minPrice, name = name, novelty = novelty, offersWithPagination =
                    offersWithPagination, popular = popular, quantity = quantity, recommended =
                recommended, stock = stock)
    }
}
