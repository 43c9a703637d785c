/*
 * Reads and writes Order.Attachments as a JSON object with one optional key, attachments, which
 * holds a list of full Attachment objects. Unknown keys are skipped, and an absent or null list
 * both leave attachments null, so {} decodes successfully. Each element is converted by the
 * adapter Moshi resolves for Attachment.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.other.Attachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class Order_AttachmentsJsonAdapter(moshi: Moshi) : JsonAdapter<Order.Attachments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attachments")
    /**
     * The parameterized type makes Moshi build a List<Attachment> adapter that delegates each
     * element to the Attachment adapter.
     */
    private val nullableListOfAttachmentAdapter: JsonAdapter<List<Attachment>?> =
      moshi.adapter(
        Types.newParameterizedType(List::class.java, Attachment::class.java),
        emptySet(), "attachments"
      )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Order.Attachments").append(')')
    }

    override fun fromJson(reader: JsonReader): Order.Attachments {
        var _reader = reader
        var attachments: List<Attachment>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A repeated attachments key replaces the earlier list.
                0 -> attachments = nullableListOfAttachmentAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return Order.Attachments(
            attachments = attachments
        )
    }

    override fun toJson(writer: JsonWriter, value: Order.Attachments?) {
        // Only a non-null Order.Attachments can be written; wrap this adapter with nullSafe() for
        // null values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachments")
        nullableListOfAttachmentAdapter.toJson(writer, value.attachments)
        writer.endObject()
    }
}
