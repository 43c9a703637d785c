/*
 * Gives Moshi an adapter that writes a QueryReflect as the JSON body of a GraphQL request; reading
 * one back always throws.
 */
package com.telravia.graphql_builder.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.graphql_builder.reflect.QueryReflect
import java.lang.reflect.Type

/**
 * Writes a [QueryReflect] as a GraphQL request: `{"query": document, "variables": {...}}`, each
 * variable's value written with the adapter of its own class.
 */
object QueryReflectJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only an unannotated QueryReflect type or subclass is handled; null lets Moshi ask its
        // next factory.
        if (annotations.isNotEmpty() || !QueryReflect::class.java.isAssignableFrom(Types.getRawType(type))) {
            return null
        }
        // The Any adapter chooses by each value's runtime class, and nullSafe writes JSON null for
        // a null request.
        return RequestAdapter(moshi.adapter(Any::class.java)).nullSafe()
    }

    private class RequestAdapter(private val valueAdapter: JsonAdapter<Any>) : JsonAdapter<QueryReflect<*>>() {

        override fun fromJson(reader: JsonReader): QueryReflect<*> =
            throw UnsupportedOperationException("A GraphQL request is only written")

        override fun toJson(writer: JsonWriter, value: QueryReflect<*>?) {
            value ?: return
            writer.beginObject()
            writer.name("query").value(value.document)
            writer.name("variables")
            writer.beginObject()
            // Keys are the variable names after renaming, so they match the $name declarations
            // written in the document.
            for ((name, variable) in value.variables) {
                writer.name(name)
                valueAdapter.toJson(writer, variable)
            }
            writer.endObject()
            writer.endObject()
        }
    }
}
