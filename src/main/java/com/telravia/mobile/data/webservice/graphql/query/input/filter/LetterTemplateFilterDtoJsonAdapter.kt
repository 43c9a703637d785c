/*
 * Reads and writes LetterTemplateFilterDto as a JSON object with the keys search, active and
 * event. Each key is handled by an adapter that Moshi resolves once per adapter instance. fromJson
 * fills three locals from whatever keys appear, in any order, and builds the filter at the end.
 * toJson writes the three keys in a fixed order.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.mobile.model.letter.LetterTemplateEventType

class LetterTemplateFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LetterTemplateFilterDto>() {
    /** selectName returns the position of the matched key in this list: 0 search, 1 active, 2 event. */
    private val options: JsonReader.Options = JsonReader.Options.of("search", "active", "event")
    private val searchAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "search")
    /**
     * javaObjectType asks for the boxed Boolean, whose Moshi adapter accepts JSON null; the
     * primitive boolean adapter would not, so active could not stay unset.
     */
    private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")
    /**
     * The parameterized List type makes Moshi read event as a JSON array, with each element going
     * through the event type's own adapter.
     */
    private val eventAdapter: JsonAdapter<List<LetterTemplateEventType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LetterTemplateEventType::class.java), emptySet(), "event")

    override fun toString(): String = "GeneratedJsonAdapter(LetterTemplateFilterDto)"

    override fun fromJson(reader: JsonReader): LetterTemplateFilterDto {
        var search: String? = null
        var active: Boolean? = null
        var event: List<LetterTemplateEventType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, and a key that never appears leaves
            // its local null.
            when (reader.selectName(options)) {
                0 -> search = searchAdapter.fromJson(reader)
                1 -> active = activeAdapter.fromJson(reader)
                2 -> event = eventAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not stop reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LetterTemplateFilterDto(
            search = search,
            active = active,
            event = event,
        )
    }

    override fun toJson(writer: JsonWriter, value: LetterTemplateFilterDto?) {
        if (value == null) {
            // Writing has no null form of its own; a caller holding a possibly null filter must
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, value.search)
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.endObject()
    }
}
