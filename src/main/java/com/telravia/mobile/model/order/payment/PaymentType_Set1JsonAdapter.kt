/*
 * Reads and writes PaymentType.Set1 as a JSON object through Moshi. The constructor looks up one
 * child adapter per property type, and every call reuses them. fromJson keeps a local per key and
 * skips unknown keys. After the closing brace it requires only id, and every other property stays
 * null when it is absent or explicitly null. toJson writes all seven keys in a fixed order,
 * starting with id.
 */
package com.telravia.mobile.model.order.payment

import com.telravia.mobile.model.integration.IntegrationModule
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.other.Site
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "RedundantSuppression", "RedundantWhen", "RedundantUnitReturnType")
public class PaymentType_Set1JsonAdapter(moshi: Moshi) : JsonAdapter<PaymentType.Set1>() {
    /**
     * selectName returns an index into this list, so the when branches in fromJson must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "active", "deliveryTypes", "sites",
            "name", "paymentStatuses", "integrationModule")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    /**
     * javaObjectType asks for the boxed Boolean, whose Moshi adapter accepts JSON null, so active
     * can decode to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")
    /**
     * The list adapters decode each element through the adapter Moshi provides for that element
     * type, so an element that fails to parse fails the whole call.
     */
    private val nullableListOfIdAdapter: JsonAdapter<List<DeliveryType.Id>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryType.Id::class.java), emptySet(),
            "deliveryTypes")
    private val nullableListOfSiteAdapter: JsonAdapter<List<Site>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Site::class.java), emptySet(), "sites")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")
    private val nullableListOfSet1Adapter: JsonAdapter<List<PaymentStatus.Set1>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentStatus.Set1::class.java), emptySet(),
            "paymentStatuses")
    private val nullableIntegrationModuleAdapter: JsonAdapter<IntegrationModule?> =
            moshi.adapter(IntegrationModule::class.java, emptySet(), "integrationModule")

    /**
     * The capacity of 38 is exact: 21 characters for "GeneratedJsonAdapter(", 16 for the type name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PaymentType.Set1").append(')') }

    public override fun fromJson(reader: JsonReader): PaymentType.Set1 {
        var id: String? = null
        var active: Boolean? = null
        var deliveryTypes: List<DeliveryType.Id>? = null
        var sites: List<Site>? = null
        var name: String? = null
        var paymentStatuses: List<PaymentStatus.Set1>? = null
        var integrationModule: IntegrationModule? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is the only field where a JSON null throws; every other branch stores the
                // null as it is.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> active = nullableBooleanAdapter.fromJson(reader)
                2 -> deliveryTypes = nullableListOfIdAdapter.fromJson(reader)
                3 -> sites = nullableListOfSiteAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> paymentStatuses = nullableListOfSet1Adapter.fromJson(reader)
                6 -> integrationModule = nullableIntegrationModuleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Example: with {"id":"7","extra":[1,2]}, "extra" yields -1, so its name and
                    // whole array are skipped, and the result has id "7" with all other properties
                    // null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a missing id is reported together with the
        // reader's path.
        return PaymentType.Set1(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            active = active,
            deliveryTypes = deliveryTypes,
            sites = sites,
            name = name,
            paymentStatuses = paymentStatuses,
            integrationModule = integrationModule
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentType.Set1?) {
        // A null value is refused rather than written as JSON null; wrap this adapter with
        // nullSafe() where nulls are expected.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("deliveryTypes")
        nullableListOfIdAdapter.toJson(writer, value_.deliveryTypes)
        writer.name("sites")
        nullableListOfSiteAdapter.toJson(writer, value_.sites)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("paymentStatuses")
        nullableListOfSet1Adapter.toJson(writer, value_.paymentStatuses)
        writer.name("integrationModule")
        nullableIntegrationModuleAdapter.toJson(writer, value_.integrationModule)
        writer.endObject()
    }
}
