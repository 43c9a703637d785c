/*
 * Reads and writes ChatsBatchFilterDto as a JSON object with three optional string keys. Parsing
 * collects the keys in any order into locals and builds the filter once the object ends. Writing
 * always emits all three keys in a fixed order, each through Moshi's String adapter.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatsBatchFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChatsBatchFilterDto>() {
    /** selectName returns the position of the matched key in this list: 0 channelId, 1 customerId, 2 responsibleId. */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "customerId", "responsibleId")
    /**
     * Each key gets its own adapter lookup, and the last argument names the key in Moshi's lookup
     * errors.
     */
    private val channelIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "channelId")
    private val customerIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customerId")
    private val responsibleIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "responsibleId")

    override fun toString(): String = "GeneratedJsonAdapter(ChatsBatchFilterDto)"

    override fun fromJson(reader: JsonReader): ChatsBatchFilterDto {
        var channelId: String? = null
        var customerId: String? = null
        var responsibleId: String? = null
        reader.beginObject()
        // Keys may come in any order; a repeated key keeps its last value and a missing one stays
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelId = channelIdAdapter.fromJson(reader)
                1 -> customerId = customerIdAdapter.fromJson(reader)
                2 -> responsibleId = responsibleIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, so the reader is left on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatsBatchFilterDto(
            channelId,
            customerId,
            responsibleId,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatsBatchFilterDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        // A null id is written as JSON null; whether the key then appears at all depends on the
        // writer's serializeNulls setting.
        channelIdAdapter.toJson(writer, value.channelId)
        writer.name("customerId")
        customerIdAdapter.toJson(writer, value.customerId)
        writer.name("responsibleId")
        responsibleIdAdapter.toJson(writer, value.responsibleId)
        writer.endObject()
    }
}
