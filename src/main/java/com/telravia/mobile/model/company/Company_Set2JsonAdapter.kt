/*
 * Converts Company.Set2 to and from JSON with six keys, and has no constructor defaults, so
 * fromJson always calls the constructor directly. id and isMain are required: an explicit null
 * throws unexpectedNull while reading, and a missing key throws missingProperty when the object is
 * built. All the other fields are nullable and are left null when absent. toJson writes every key
 * in the same fixed order.
 */
package com.telravia.mobile.model.company

import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.other.Contragent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

internal class Company_Set2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Company.Set2>() {
    /**
     * The order of these names must match the when indices in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "contragent",
            "createdAt",
            "customerCorporate",
            "isMain",
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableContragentAdapter: JsonAdapter<Contragent?> = moshi.adapter(Contragent::class.java,
            emptySet(), "contragent")

    /**
     * The LocalDateTime adapter is looked up when this adapter is constructed, so the Moshi
     * instance must already be able to supply one.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "createdAt")

    private val nullableSet4Adapter: JsonAdapter<CustomerCorporate.Set4?> =
            moshi.adapter(CustomerCorporate.Set4::class.java, emptySet(), "customerCorporate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "isMain")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toJson(writer: JsonWriter, value_: Company.Set2?) {
        if (value_ == null) {
            // Writing a null Set2 throws; wrap the adapter with nullSafe() to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // id is non-null, so it always goes out as a string.
        stringAdapter.toJson(writer, value_.id)
        writer.name("contragent")
        nullableContragentAdapter.toJson(writer, value_.contragent)
        writer.name("createdAt")
        nullableLocalDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("customerCorporate")
        nullableSet4Adapter.toJson(writer, value_.customerCorporate)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Company.Set2").append(')')
    }

    override fun fromJson(reader: JsonReader): Company.Set2 {
        var id: String? = null
        var contragent: Contragent? = null
        var createdAt: LocalDateTime? = null
        var customerCorporate: CustomerCorporate.Set4? = null
        var isMain: Boolean? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    // Unknown keys are skipped together with their values; continue just moves on
                    // to the next key.
                    continue
                }
                // If "id" appears twice, the later value replaces the earlier one; an explicit
                // null stops reading right away.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> contragent = this.nullableContragentAdapter.fromJson(reader)
                2 -> createdAt = this.nullableLocalDateTimeAdapter.fromJson(reader)
                3 -> customerCorporate = this.nullableSet4Adapter.fromJson(reader)
                4 -> isMain =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMain", "isMain", reader)

                5 -> name = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The missing-property checks run only after endObject, so the whole object is consumed
        // before a required field is reported as absent.
        return Company.Set2(id ?: throw Util.missingProperty("id", "id", reader),
                contragent,
                createdAt,
                customerCorporate,
                isMain ?: throw Util.missingProperty("isMain", "isMain", reader),
                name)
    }
}
