/*
 * Converts NewYearWishInput to and from a JSON object with required source and text keys. Each
 * value goes to a sub-adapter taken from Moshi when this adapter is built. fromJson collects both
 * values into nullable locals in whatever order the keys arrive and skips other keys. It builds
 * the input only once the object closes, and toJson always writes source before text.
 */
package com.telravia.mobile.domain.webservice.graphql.mutation.input

import com.telravia.mobile.model.newyear.NewYearWishSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NewYearWishInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewYearWishInput>() {
    private val options: JsonReader.Options = JsonReader.Options.of("source", "text")

    private val newYearWishSourceAdapter: JsonAdapter<NewYearWishSource> =
            moshi.adapter(NewYearWishSource::class.java, emptySet(), "source")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "text")

    public override fun fromJson(reader: JsonReader): NewYearWishInput {
        var source: NewYearWishSource? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order in options: 0 is source, 1 is text and -1 is any other key.
            when (reader.selectName(options)) {
                // An explicit null for either key throws immediately instead of reaching the
                // missing-property checks.
                0 -> {
                    // source
                    source = newYearWishSourceAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("source", "source", reader)
                }

                1 -> {
                    // text
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, and source is checked first, so an object lacking both keys
        // reports source; for example {"text":"hi"} fails on source.
        return NewYearWishInput(
                source = source ?: throw Util.missingProperty("source", "source", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NewYearWishInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        newYearWishSourceAdapter.toJson(writer, value_.source)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(NewYearWishInput)"
}
