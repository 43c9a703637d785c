/*
 * Reads and writes ChatsFilterDto as a JSON object with seven optional keys. fromJson gathers
 * whichever keys appear into locals and builds the filter at the end. toJson writes all seven keys
 * in a fixed order. The two boolean keys share one Boolean adapter, and each list key has its own
 * List<String> adapter.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter.mg

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatsFilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChatsFilterDto>() {
    /** selectName returns the position of the matched key in this list: 0 search, 1 channelIds, 2 responsibleIds, 3 customerIds, 4 withoutTags, 5 tags, 6 unread. */
    private val options: JsonReader.Options = JsonReader.Options.of("search", "channelIds", "responsibleIds", "customerIds", "withoutTags", "tags", "unread")
    private val searchAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "search")
    /**
     * newParameterizedType builds the List<String> type, so the id lists are read and written as
     * JSON arrays of strings.
     */
    private val channelIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "channelIds")
    private val responsibleIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "responsibleIds")
    private val customerIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "customerIds")
    /**
     * javaObjectType asks for the boxed Boolean, whose adapter accepts JSON null. This one adapter
     * also serves the unread key, since both keys hold the same nullable Boolean.
     */
    private val withoutTagsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withoutTags")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    override fun toString(): String = "GeneratedJsonAdapter(ChatsFilterDto)"

    override fun fromJson(reader: JsonReader): ChatsFilterDto {
        var search: String? = null
        var channelIds: List<String>? = null
        var responsibleIds: List<String>? = null
        var customerIds: List<String>? = null
        var withoutTags: Boolean? = null
        var tags: List<String>? = null
        var unread: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the key against options; a repeated key keeps its last value and
            // an absent one leaves its local null.
            when (reader.selectName(options)) {
                0 -> search = searchAdapter.fromJson(reader)
                1 -> channelIds = channelIdsAdapter.fromJson(reader)
                2 -> responsibleIds = responsibleIdsAdapter.fromJson(reader)
                3 -> customerIds = customerIdsAdapter.fromJson(reader)
                4 -> withoutTags = withoutTagsAdapter.fromJson(reader)
                5 -> tags = tagsAdapter.fromJson(reader)
                // unread is read with the withoutTags adapter; both keys have the same boolean
                // type, so the value is parsed the same way.
                6 -> unread = withoutTagsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their values, so extra fields from the server
                    // do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatsFilterDto(
            search = search,
            channelIds = channelIds,
            responsibleIds = responsibleIds,
            customerIds = customerIds,
            withoutTags = withoutTags,
            tags = tags,
            unread = unread,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatsFilterDto?) {
        if (value == null) {
            // Writing has no null form; wrap this adapter with nullSafe() to write a null filter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, value.search)
        writer.name("channelIds")
        channelIdsAdapter.toJson(writer, value.channelIds)
        writer.name("responsibleIds")
        responsibleIdsAdapter.toJson(writer, value.responsibleIds)
        writer.name("customerIds")
        customerIdsAdapter.toJson(writer, value.customerIds)
        writer.name("withoutTags")
        withoutTagsAdapter.toJson(writer, value.withoutTags)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.name("unread")
        // The shared boolean adapter writes unread as well; a null goes out as JSON null, which
        // the writer's serializeNulls setting may drop together with its key.
        withoutTagsAdapter.toJson(writer, value.unread)
        writer.endObject()
    }
}
