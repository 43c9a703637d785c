package com.telravia.mobile.data.webservice.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.telravia.mobile.data.webservice.graphql.GraphQLErrors
import com.telravia.mobile.data.webservice.graphql.Error

/**
 * Reads the value under [path] of a JSON envelope with [adapter], skipping everything else. The
 * envelope's top-level `errors` are read with [errorsAdapter]; when the value is absent or null
 * and there are errors, the first user error (else the first other error) is thrown, so partial
 * data still reaches the caller.
 */
class UnwrapObjectAdapter(
    private val path: Array<out String>,
    private val adapter: JsonAdapter<Any>,
    private val errorsAdapter: JsonAdapter<Any>,
) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        var value: Any? = null
        var errors: Collection<*>? = null
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Any>()
        }
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                path.firstOrNull() -> value = readPath(reader, 1)
                ERRORS -> errors = errorsAdapter.fromJson(reader) as Collection<*>?
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (value == null && !errors.isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            GraphQLErrors.maybeThrowError(errors as Iterable<Error>)
        }
        return value
    }

    /** Reads the value at path[depth..], the reader standing on the value of path[depth - 1]. */
    private fun readPath(reader: JsonReader, depth: Int): Any? {
        if (depth == path.size) {
            return adapter.fromJson(reader)
        }
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Any>()
        }
        var value: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == path[depth]) {
                value = readPath(reader, depth + 1)
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return value
    }

    /** Writes the value wrapped in the objects of [path]. */
    override fun toJson(writer: JsonWriter, value: Any?) {
        for (name in path) {
            writer.beginObject()
            writer.name(name)
        }
        adapter.toJson(writer, value)
        repeat(path.size) { writer.endObject() }
    }

    override fun toString(): String = "UnwrapObjectAdapter(${path.joinToString(".")})"

    private companion object {
        const val ERRORS = "errors"
    }
}
