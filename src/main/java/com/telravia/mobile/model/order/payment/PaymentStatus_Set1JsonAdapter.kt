/*
 * Converts between a JSON object and PaymentStatus.Set1 with Moshi, in both directions. fromJson
 * stores each recognised key in a local variable as it arrives, so keys may come in any order. It
 * builds the object only after the closing brace, once it can check that every required value was
 * seen. id, code, active, defaultForCrm and paymentComplete are required, while name and
 * paymentTypes may be absent or null. toJson writes all seven keys in one fixed order, using the
 * child adapters that the constructor looks up once.
 */
package com.telravia.mobile.model.order.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier", "RedundantSuppression", "RedundantWhen", "RedundantUnitReturnType")
public class PaymentStatus_Set1JsonAdapter(moshi: Moshi) : JsonAdapter<PaymentStatus.Set1>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must keep this order or values land in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "active", "defaultForCrm",
            "paymentComplete", "name", "paymentTypes")
    /**
     * One non-null String adapter serves both id and code; the last argument only names the
     * property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "active")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")
    private val nullableListOfSet2Adapter: JsonAdapter<List<PaymentType.Set2>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PaymentType.Set2::class.java), emptySet(),
            "paymentTypes")

    /**
     * The builder capacity of 40 fits the output exactly: 21 characters for
     * "GeneratedJsonAdapter(", 18 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PaymentStatus.Set1").append(')') }

    public override fun fromJson(reader: JsonReader): PaymentStatus.Set1 {
        var id: String? = null
        var code: String? = null
        var active: Boolean? = null
        var defaultForCrm: Boolean? = null
        var paymentComplete: Boolean? = null
        var name: String? = null
        var paymentTypes: List<PaymentType.Set2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here at once; a key that never
                // appears is caught after the loop by missingProperty instead.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                3 -> defaultForCrm = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultForCrm",
                        "defaultForCrm", reader)
                4 -> paymentComplete = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentComplete", "paymentComplete", reader)
                // name and paymentTypes take JSON null as a plain null and never throw.
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> paymentTypes = nullableListOfSet2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a","code":"b","active":true,"defaultForCrm":false} parses every key, but
        // construction still stops with a missing-property exception because paymentComplete was
        // never set.
        return PaymentStatus.Set1(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            active = active ?: throw Util.missingProperty("active", "active", reader),
            defaultForCrm = defaultForCrm ?: throw Util.missingProperty("defaultForCrm", "defaultForCrm", reader),
            paymentComplete = paymentComplete ?: throw Util.missingProperty("paymentComplete", "paymentComplete",
                    reader),
            name = name,
            paymentTypes = paymentTypes
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentStatus.Set1?) {
        // A null object is refused rather than written as JSON null; callers that need nulls wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("defaultForCrm")
        booleanAdapter.toJson(writer, value_.defaultForCrm)
        writer.name("paymentComplete")
        booleanAdapter.toJson(writer, value_.paymentComplete)
        // Whether a null name or paymentTypes appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("paymentTypes")
        nullableListOfSet2Adapter.toJson(writer, value_.paymentTypes)
        writer.endObject()
    }
}
