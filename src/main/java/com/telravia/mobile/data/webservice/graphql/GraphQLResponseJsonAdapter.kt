/*
 * Reads the top-level object of a GraphQL answer into data and errors, and writes both back. data
 * goes through Moshi's adapter for Any, so it comes out as plain maps, lists, strings, doubles and
 * booleans rather than typed objects. errors goes through a List<Error> adapter, and each element
 * is parsed by the Error adapter.
 */
package com.telravia.mobile.data.webservice.graphql

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GraphQLResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GraphQLResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

    private val nullableListOfErrorAdapter: JsonAdapter<List<Error>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), emptySet(), "errors")

    override fun toString(): String = "GeneratedJsonAdapter(GraphQLResponse)"

    override fun fromJson(reader: JsonReader): GraphQLResponse {
        var data: Any? = null
        var errors: List<Error>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing errors key and "errors": null both give null, not an empty list.
            // maybeThrowError fails on null, so a null list cannot be handed to it as is.
            when (reader.selectName(options)) {
                0 -> data = nullableAnyAdapter.fromJson(reader)
                1 -> errors = nullableListOfErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Any key other than data and errors, such as extensions at the top level, is
                    // skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GraphQLResponse(data, errors)
    }

    override fun toJson(writer: JsonWriter, value_: GraphQLResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value_.data)
        writer.name("errors")
        nullableListOfErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
