/*
 * Reads and writes SettingsDeliveryTimeRange as a JSON object with the keys from, to and active.
 * fromJson collects the three values in locals, in whatever order the keys arrive, and builds the
 * range once the object ends. toJson always writes all three keys in a fixed order.
 */
package com.telravia.mobile.model.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsDeliveryTimeRangeJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsDeliveryTimeRange>() {
    /** selectName returns the position of the matched key: 0 from, 1 to, 2 active. */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "active")
    /**
     * One adapter serves both from and to, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "from")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun toString(): String = "GeneratedJsonAdapter(SettingsDeliveryTimeRange)"

    /**
     * A key missing from the object leaves its field null, and a key that appears twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): SettingsDeliveryTimeRange {
        var from: String? = null
        var to: String? = null
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from = nullableStringAdapter.fromJson(reader)
                1 -> to = nullableStringAdapter.fromJson(reader)
                2 -> active = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped, name first and then value, so the reader stops on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingsDeliveryTimeRange(from, to, active)
    }

    override fun toJson(writer: JsonWriter, value: SettingsDeliveryTimeRange?) {
        // Only a null range is rejected here; null fields inside a range are written through their
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        nullableStringAdapter.toJson(writer, value.from)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value.to)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.endObject()
    }
}
