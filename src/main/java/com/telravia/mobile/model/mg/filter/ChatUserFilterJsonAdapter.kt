/*
 * Reads and writes a chat user filter as a JSON object with the keys "search" and "isActive",
 * handing each value to a Moshi adapter for its type. Reading skips unknown keys and leaves
 * missing ones null.
 */
package com.telravia.mobile.model.mg.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChatUserFilterJsonAdapter(moshi: Moshi) : JsonAdapter<ChatUserFilter>() {
    /** selectName returns the position of the matched key in this list: 0 search, 1 isActive. */
    private val options: JsonReader.Options = JsonReader.Options.of("search", "isActive")
    private val searchAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "search")
    /**
     * javaObjectType gives the boxed Boolean class, which matches the nullable field type.
     */
    private val isActiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

    override fun toString(): String = "GeneratedJsonAdapter(ChatUserFilter)"

    override fun fromJson(reader: JsonReader): ChatUserFilter {
        var search: String? = null
        var isActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for a key not listed. For
            // {"search":"an","role":1}, the first key sets search, and the second key is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> search = searchAdapter.fromJson(reader)
                1 -> isActive = isActiveAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Keys that are absent keep null, the same as ChatUserFilter's defaults.
        reader.endObject()
        return ChatUserFilter(
            search = search,
            isActive = isActive,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatUserFilter?) {
        // A null filter is rejected with NullPointerException; callers that need to write null go
        // through the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, value.search)
        writer.name("isActive")
        isActiveAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }
}
