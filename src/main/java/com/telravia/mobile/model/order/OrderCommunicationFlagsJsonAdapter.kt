/*
 * Converts OrderCommunicationFlags to and from a JSON object with two boolean members, and both
 * are required when reading. fromJson matches each name against a prebuilt options table and
 * collects each value into a nullable local. It builds the object only after the whole JSON object
 * is consumed, so a missing or null member fails with a Moshi error that names it. toJson writes
 * both names in a fixed order.
 */
package com.telravia.mobile.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderCommunicationFlagsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderCommunicationFlags>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "letterComplaintExist",
        "mgWriteTemplateMessageAllowed",
    )

    /**
     * The same Boolean adapter serves both members.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "letterComplaintExist",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderCommunicationFlags)"

    override fun fromJson(reader: JsonReader): OrderCommunicationFlags {
        var letterComplaintExist: Boolean? = null
        var mgWriteTemplateMessageAllowed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null throws unexpectedNull here. An absent member is different: it
            // is caught after the loop as missingProperty.
            when (reader.selectName(options)) {
                0 -> letterComplaintExist = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "letterComplaintExist",
                        "letterComplaintExist",
                        reader
                    )

                1 -> mgWriteTemplateMessageAllowed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mgWriteTemplateMessageAllowed",
                        "mgWriteTemplateMessageAllowed",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a member appears twice, the later value wins, because each match simply overwrites
        // the local.
        return OrderCommunicationFlags(
            letterComplaintExist = letterComplaintExist ?: throw Util.missingProperty(
                "letterComplaintExist",
                "letterComplaintExist",
                reader
            ),
            mgWriteTemplateMessageAllowed = mgWriteTemplateMessageAllowed
                ?: throw Util.missingProperty(
                    "mgWriteTemplateMessageAllowed",
                    "mgWriteTemplateMessageAllowed",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderCommunicationFlags?) {
        // Null input is rejected instead of written, so callers that need null output must wrap
        // this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("letterComplaintExist")
        booleanAdapter.toJson(writer, value.letterComplaintExist)
        writer.name("mgWriteTemplateMessageAllowed")
        booleanAdapter.toJson(writer, value.mgWriteTemplateMessageAllowed)
        writer.endObject()
    }
}
