/*
 * Reads and writes Order.AttachmentsCount as a JSON object with one optional key, attachments,
 * which holds a list of Attachment.Id. Any other key is skipped, and the list may be absent or
 * null, so {} decodes to an instance whose attachments is null. Each list element goes to whatever
 * adapter Moshi resolves for Attachment.Id.
 */
package com.telravia.mobile.model.order

import com.telravia.mobile.model.other.Attachment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class Order_AttachmentsCountJsonAdapter(moshi: Moshi) :
  JsonAdapter<Order.AttachmentsCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attachments")
    /**
     * Built with Types.newParameterizedType so Moshi resolves an adapter for List<Attachment.Id>
     * and not a raw list.
     */
    private val nullableListOfIdAdapter: JsonAdapter<List<Attachment.Id>?> =
      moshi.adapter(
        Types.newParameterizedType(List::class.java, Attachment.Id::class.java),
        emptySet(), "attachments"
      )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Order.AttachmentsCount")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): Order.AttachmentsCount {
        var _reader = reader
        var attachments: List<Attachment.Id>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // If attachments appears more than once, the last value wins.
                0 -> attachments = nullableListOfIdAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return Order.AttachmentsCount(
            attachments = attachments
        )
    }

    override fun toJson(writer: JsonWriter, value: Order.AttachmentsCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachments")
        // A null list is handed to the writer as JSON null, which may be dropped depending on
        // serializeNulls.
        nullableListOfIdAdapter.toJson(writer, value.attachments)
        writer.endObject()
    }
}
