/*
 * Gives Moshi polymorphic adapters for values marked QueryTypes or QueryType. A collection gets a
 * list adapter over its elements; any other value gets one that picks its class by the object's
 * __typename. Annotations other than these two are passed on to each class's own adapter.
 */
package com.telravia.graphql_builder.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import java.lang.reflect.Type

/**
 * Reads values of properties marked [QueryTypes] as the class whose [QueryType.name] equals the
 * object's `__typename`; values marked with [QueryType]s alone (as hand-written adapters ask for them) the
 * same way, and a single [QueryType] as its class.
 */
object QueryTypesJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A QueryTypes annotation takes precedence over loose QueryType ones; with neither, null
        // lets Moshi try its next factory.
        val queryTypes = annotations.filterIsInstance<QueryTypes>().firstOrNull()?.value?.toList()
            ?: annotations.filterIsInstance<QueryType>().takeIf { it.isNotEmpty() }
            ?: return null
        val others = annotations.filterNot { it is QueryTypes || it is QueryType }.toSet()
        // A list of polymorphic values: read each element with this factory's element adapter.
        val raw = Types.getRawType(type)
        if (Collection::class.java.isAssignableFrom(raw)) {
            val element = Types.collectionElementType(type, Collection::class.java)
            @Suppress("UNCHECKED_CAST")
            val elementAdapter = create(element, annotations, moshi) as JsonAdapter<Any>
            return ListAdapter(elementAdapter).nullSafe()
        }
        // Each GraphQL type name maps to its class, used when writing, and that class's adapter,
        // used when reading.
        val adapters = queryTypes.associate { it.name to (it.kClass.java to moshi.adapter<Any>(it.kClass.java, others)) }
        return TypenameAdapter(adapters, queryTypes.size == 1).nullSafe()
    }

    private class TypenameAdapter(
        private val adapters: Map<String, Pair<Class<*>, JsonAdapter<Any>>>,
        private val single: Boolean,
    ) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            // With one type, the value is read directly and the response needn't carry __typename.
            if (single) return adapters.values.first().second.fromJson(reader)
            // peekJson scans a copy of the stream ahead, so the whole object is still there for
            // the chosen adapter; {"id":1,"__typename":"User"} picks the "User" entry though the
            // key comes second.
            val typename = reader.peekJson().use(::readTypename)
                ?: throw JsonDataException("No __typename at ${reader.path}")
            val adapter = adapters[typename]
                ?: throw JsonDataException("Unexpected __typename $typename at ${reader.path}")
            return adapter.second.fromJson(reader)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            // Writing takes the first class, in annotation order, that the value is an instance
            // of.
            val adapter = adapters.values.firstOrNull { it.first.isInstance(value) }
                ?: throw IllegalArgumentException("${value?.javaClass} is none of ${adapters.keys}")
            adapter.second.toJson(writer, value)
        }

        private fun readTypename(reader: JsonReader): String? {
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "__typename") return reader.nextString()
                reader.skipValue()
            }
            return null
        }
    }

    private class ListAdapter(private val elementAdapter: JsonAdapter<Any>) : JsonAdapter<List<Any?>>() {
        override fun fromJson(reader: JsonReader): List<Any?> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list += elementAdapter.fromJson(reader)
            reader.endArray()
            return list
        }

        override fun toJson(writer: JsonWriter, value: List<Any?>?) {
            writer.beginArray()
            value?.forEach { elementAdapter.toJson(writer, it) }
            writer.endArray()
        }
    }
}
