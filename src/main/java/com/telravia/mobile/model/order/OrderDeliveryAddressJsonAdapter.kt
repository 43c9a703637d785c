/*
 * Converts OrderDeliveryAddress to and from a JSON object of twenty members, where fullForm is
 * required and every other member is optional and may be null. fromJson reads values into locals
 * and clears one bit of a mask for each optional member it sees. It then picks a constructor: the
 * ordinary one when every optional member appeared, otherwise Kotlin's synthetic default-argument
 * constructor, found by reflection, which fills the unseen parameters from their declared
 * defaults. That reflected constructor is looked up once and cached in a volatile field shared
 * across calls.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDeliveryAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderDeliveryAddress>() {
    @Volatile
    private var constructorRef: Constructor<OrderDeliveryAddress>? = null

    /**
     * Each name's position is the selectName result, the mask bit cleared for it, and the
     * parameter position in the reflected constructor. Reordering one of these without the others
     * would feed values or defaults to the wrong parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "index",
        "block",
        "building",
        "city",
        "cityId",
        "cityType",
        "country",
        "flat",
        "floor",
        "fullForm",
        "house",
        "housing",
        "metro",
        "notes",
        "region",
        "regionId",
        "street",
        "streetId",
        "streetType",
        "text",
    )

    /**
     * Shared by all fourteen string members, each of which accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "index")

    /**
     * Shared by the five integer members, and the boxed Integer type lets JSON null come through
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "block")

    /**
     * Non-null Boolean adapter used only for fullForm.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "fullForm")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDeliveryAddress)"

    override fun fromJson(reader: JsonReader): OrderDeliveryAddress {
        var index: String? = null
        var block: Int? = null
        var building: String? = null
        var city: String? = null
        var cityId: Int? = null
        var cityType: String? = null
        var country: String? = null
        var flat: String? = null
        var floor: Int? = null
        var fullForm: Boolean? = null
        var house: String? = null
        var housing: String? = null
        var metro: String? = null
        var notes: String? = null
        var region: String? = null
        var regionId: Int? = null
        var street: String? = null
        var streetId: Int? = null
        var streetType: String? = null
        var text: String? = null
        // Each cleared bit marks a parameter read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null for an optional member still clears its bit, so the constructor
            // gets null instead of the declared default. A repeated member overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    index = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    block = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    building = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    cityId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    cityType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    flat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    floor = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                // fullForm has no bit to clear because it is required. A JSON null throws
                // unexpectedNull here, and an absent member throws missingProperty once the loop
                // ends.
                9 -> fullForm = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullForm", "fullForm", reader)

                10 -> {
                    house = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    housing = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    metro = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    regionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    streetId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    streetType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any constructor call, so a malformed object fails before missing
        // members are reported.
        reader.endObject()
        // The mask starts at -1, with all 32 bits set. Reading all nineteen optional members
        // clears bits 0 to 8 and 10 to 19, while bit 9 (fullForm, never cleared) and bits 20 to 31
        // stay set, which gives 0xfff00200. Any other value means at least one optional member was
        // absent.
        if (mask0 == 0xfff00200.toInt()) {
            // All optional fields were present.
            return OrderDeliveryAddress(
                index = index,
                block = block,
                building = building,
                city = city,
                cityId = cityId,
                cityType = cityType,
                country = country,
                flat = flat,
                floor = floor,
                fullForm = fullForm ?: throw Util.missingProperty("fullForm", "fullForm", reader),
                house = house,
                housing = housing,
                metro = metro,
                notes = notes,
                region = region,
                regionId = regionId,
                street = street,
                streetId = streetId,
                streetType = streetType,
                text = text
            )
        }
        // The parameter list has the twenty properties, then one more String parameter that no
        // JSON member feeds, then the primitive int mask and the marker type Kotlin appends to
        // default-argument constructors. These types must match exactly, or getDeclaredConstructor
        // throws NoSuchMethodException.
        val localConstructor: Constructor<OrderDeliveryAddress> = this.constructorRef
            ?: OrderDeliveryAddress::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow that parameter order. The extra String gets null, but bit 20 of mask0
        // is never cleared, so its default is used instead. Set bits likewise select defaults for
        // absent members: for example, if only block is missing, bit 1 stays set and block takes
        // its declared default.
        return localConstructor.newInstance(
            index,
            block,
            building,
            city,
            cityId,
            cityType,
            country,
            flat,
            floor,
            fullForm ?: throw Util.missingProperty("fullForm", "fullForm", reader),
            house,
            housing,
            metro,
            notes,
            region,
            regionId,
            street,
            streetId,
            streetType,
            text,
            null,
            mask0,
            null
        )
    }

    /**
     * A null address is rejected. Otherwise every member is written, with null optional values
     * going through the nullable adapters, so whether nulls appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrderDeliveryAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        nullableStringAdapter.toJson(writer, value.index)
        writer.name("block")
        nullableIntAdapter.toJson(writer, value.block)
        writer.name("building")
        nullableStringAdapter.toJson(writer, value.building)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("cityId")
        nullableIntAdapter.toJson(writer, value.cityId)
        writer.name("cityType")
        nullableStringAdapter.toJson(writer, value.cityType)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("flat")
        nullableStringAdapter.toJson(writer, value.flat)
        writer.name("floor")
        nullableIntAdapter.toJson(writer, value.floor)
        writer.name("fullForm")
        booleanAdapter.toJson(writer, value.fullForm)
        writer.name("house")
        nullableStringAdapter.toJson(writer, value.house)
        writer.name("housing")
        nullableStringAdapter.toJson(writer, value.housing)
        writer.name("metro")
        nullableStringAdapter.toJson(writer, value.metro)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.name("regionId")
        nullableIntAdapter.toJson(writer, value.regionId)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("streetId")
        nullableIntAdapter.toJson(writer, value.streetId)
        writer.name("streetType")
        nullableStringAdapter.toJson(writer, value.streetType)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
