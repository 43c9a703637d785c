/*
 * Converts Company.Set1 objects to and from JSON objects with ten fixed keys, and hands each field
 * to a child adapter that the Moshi instance supplies when this adapter is built. toJson always
 * writes all ten keys in a fixed order. fromJson reads keys in any order into locals and records
 * in a bit mask which defaulted fields were seen. When all nine defaulted fields were present, it
 * calls the constructor directly. Otherwise it calls the Kotlin defaults constructor through
 * reflection and passes the mask. It looks that constructor up once and caches it in
 * constructorRef.
 */
package com.telravia.mobile.model.company

import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customer.address.CustomerAddress
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.other.Contragent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Company_Set1JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Company.Set1>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. An unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "active",
            "address",
            "brand",
            "contragent",
            "customFields",
            "customerCorporate",
            "isMain",
            "name",
            "site")

    /**
     * This one adapter is shared by the four string fields id, brand, name and site.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    private val nullableCustomerAddressAdapter: JsonAdapter<CustomerAddress?> =
            moshi.adapter(CustomerAddress::class.java, emptySet(), "address")

    private val nullableContragentAdapter: JsonAdapter<Contragent?> = moshi.adapter(Contragent::class.java,
            emptySet(), "contragent")

    private val nullableSetOfCustomFieldWithSingleValueAdapter: JsonAdapter<Set<CustomFieldWithSingleValue>?> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, CustomFieldWithSingleValue::class.java),
                    emptySet(), "customFields")

    private val nullableIdAdapter: JsonAdapter<CustomerCorporate.Id?> = moshi.adapter(CustomerCorporate.Id::class.java,
            emptySet(), "customerCorporate")

    /**
     * isMain is the only non-null property, so it uses the primitive adapter and gets no mask bit.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isMain")

    override fun toJson(writer: JsonWriter, value_: Company.Set1?) {
        if (value_ == null) {
            // Nulls are rejected here instead of being written as JSON null; callers that need
            // them wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null fields go through the nullable adapters as JSON null, so whether the key shows up
        // in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("address")
        nullableCustomerAddressAdapter.toJson(writer, value_.address)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("contragent")
        nullableContragentAdapter.toJson(writer, value_.contragent)
        writer.name("customFields")
        nullableSetOfCustomFieldWithSingleValueAdapter.toJson(writer, value_.customFields)
        writer.name("customerCorporate")
        nullableIdAdapter.toJson(writer, value_.customerCorporate)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("site")
        nullableStringAdapter.toJson(writer, value_.site)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Company.Set1").append(')')
    }

    override fun fromJson(reader: JsonReader): Company.Set1 {
        // Each local stays null until its key is read, so for nullable fields null can mean either
        // absent or an explicit JSON null; the mask tells those two cases apart.
        var id: String? = null
        var active: Boolean? = null
        var address: CustomerAddress? = null
        var brand: String? = null
        var contragent: Contragent? = null
        var customFields: Set<CustomFieldWithSingleValue>? = null
        var customerCorporate: CustomerCorporate.Id? = null
        var isMain: Boolean? = null
        var name: String? = null
        var site: String? = null
        // Each defaulted property that was read clears its bit; a set bit tells the constructor to use the default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its value, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null overrides the constructor default. A repeated key simply overwrites the
                    // earlier value.
                    mask = mask and 0xfffffffe.toInt()
                    }
                1 -> {
                    active = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                    }
                2 -> {
                    address = this.nullableCustomerAddressAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                    }
                3 -> {
                    brand = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                    }
                4 -> {
                    contragent = this.nullableContragentAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                    }
                5 -> {
                    customFields = this.nullableSetOfCustomFieldWithSingleValueAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                    }
                6 -> {
                    customerCorporate = this.nullableIdAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                    }
                7 -> {
                    // isMain has no default, so an explicit null fails at once, and a missing key
                    // fails later with missingProperty.
                    isMain =
                            this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMain", "isMain",
                            reader)
                    }
                8 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                    }
                9 -> {
                    site = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                    }
            }
        }
        reader.endObject()
        // 0xfffffc80 has bits 0–6 and 8–9 cleared, which means every defaulted field was read. For
        // example, JSON with every key except "site" leaves bit 9 set, gives 0xfffffe80, and takes
        // the reflective path.
        return if (mask == 0xfffffc80.toInt()) {
            Company.Set1(id = id,
                    active = active,
                    address = address,
                    brand = brand,
                    contragent = contragent,
                    customFields = customFields,
                    customerCorporate = customerCorporate,
                    isMain = isMain ?: throw Util.missingProperty("isMain", "isMain", reader),
                    name = name,
                    site = site)
        } else {
            // The cached constructor is reused across calls; if two threads race, both do the
            // lookup, and either result works.
            @Suppress("UNCHECKED_CAST")
            val constructorRef: Constructor<Company.Set1> = this.constructorRef ?: run {
                // The signature matches the synthetic defaults constructor: the ten properties, an
                // eleventh String parameter, the Int mask, and the marker.
                val localConstructorRef = Company.Set1::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        CustomerAddress::class.java,
                        String::class.java,
                        Contragent::class.java,
                        Set::class.java,
                        CustomerCorporate.Id::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = localConstructorRef
                localConstructorRef
            }
            // The eleventh argument is null, but mask bit 10 is never cleared, so that parameter
            // always takes its default. Each other set bit, such as bit 9 when "site" was absent,
            // makes the constructor ignore the passed value and use the default.
            constructorRef.newInstance(id,
                active,
                address,
                brand,
                contragent,
                customFields,
                customerCorporate,
                isMain ?: throw Util.missingProperty("isMain", "isMain", reader),
                name,
                site,
                null,
                mask,
                null)
        }
    }

    /**
     * The field is volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Company.Set1>? = null
}
