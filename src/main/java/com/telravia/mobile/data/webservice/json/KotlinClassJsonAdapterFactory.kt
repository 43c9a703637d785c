package com.telravia.mobile.data.webservice.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.lang.reflect.Type

/**
 * Reads and writes the app's Kotlin model classes. A class whose adapter is in the tree (written in
 * the style Moshi's code generation has, `<Class>JsonAdapter`) is read with it, whether or not the
 * class carries `@JsonClass`; for any other, the JSON names are its properties' (or
 * their `@Json` names), read into its primary constructor (through the constructor Kotlin makes
 * for default values when there is one, so an absent property takes its default) and set on the
 * remaining properties. Transient properties are neither read nor written. Moshi refuses Kotlin
 * classes without this (its reflective adapter is for Java classes).
 */
object KotlinClassJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val raw = Types.getRawType(type)
        if (raw.isInterface || raw.isEnum || raw.isArray || raw.isPrimitive || Modifier.isAbstract(raw.modifiers)) return null
        if (!raw.isAnnotationPresent(Metadata::class.java) || raw.name.startsWith("kotlin.")) return null
        generatedAdapter(raw, type, moshi)?.let { return it }

        // Transient properties may still be constructor parameters (with defaults), so the
        // constructor is matched against all instance fields, and only the others are read.
        val allFields = raw.declaredFields.filter { field ->
            !Modifier.isStatic(field.modifiers) && !field.isSynthetic && '$' !in field.name
        }
        val constructor = primaryConstructor(raw, allFields) ?: return null
        val fields = allFields.filter { !Modifier.isTransient(it.modifiers) }
        val defaultsConstructor = raw.declaredConstructors.firstOrNull { candidate ->
            val parameters = candidate.parameterTypes
            val count = constructor.parameterCount
            parameters.size == count + (count + 31) / 32 + 1 &&
                parameters.take(count) == constructor.parameterTypes.toList() &&
                parameters.last().name == "kotlin.jvm.internal.DefaultConstructorMarker"
        }
        val properties = fields.map { field ->
            field.isAccessible = true
            val qualifiers = field.annotations.filterTo(LinkedHashSet()) { annotation ->
                annotation is QueryTypes || annotation is QueryType ||
                    annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)
            }
            Property(
                name = field.getAnnotation(Json::class.java)?.name ?: field.name,
                field = field,
                adapter = moshi.adapter<Any?>(Util.resolve(type, raw, field.genericType), qualifiers, field.name),
            )
        }
        constructor.isAccessible = true
        defaultsConstructor?.isAccessible = true
        val parameterIndex = IntArray(properties.size) { allFields.indexOf(properties[it].field) }
        return ClassAdapter(raw, properties, parameterIndex, constructor, defaultsConstructor).nullSafe()
    }

    /** The class's own adapter, written in the generated adapters' style, when the tree has one. */
    private fun generatedAdapter(raw: Class<*>, type: Type, moshi: Moshi): JsonAdapter<*>? {
        val adapterClass = try {
            Class.forName(raw.name.replace('$', '_') + "JsonAdapter", true, raw.classLoader)
        } catch (e: ClassNotFoundException) {
            return null
        }
        val adapter = try {
            if (type is java.lang.reflect.ParameterizedType) {
                adapterClass.getDeclaredConstructor(Moshi::class.java, Array<Type>::class.java)
                    .newInstance(moshi, type.actualTypeArguments)
            } else {
                adapterClass.getDeclaredConstructor(Moshi::class.java).newInstance(moshi)
            }
        } catch (e: NoSuchMethodException) {
            // Not an adapter in the generated style: the class is read reflectively
            return null
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        return (adapter as JsonAdapter<*>).nullSafe()
    }

    /** The constructor taking the first properties in their declared order; the longest one wins. */
    private fun primaryConstructor(raw: Class<*>, fields: List<Field>): Constructor<*>? = raw.declaredConstructors
        .filter { !it.isSynthetic && it.parameterCount <= fields.size }
        .filter { constructor -> constructor.parameterTypes.toList() == fields.take(constructor.parameterCount).map { it.type } }
        .maxByOrNull { it.parameterCount }

    private class Property(val name: String, val field: Field, val adapter: JsonAdapter<Any?>)

    private class ClassAdapter(
        private val raw: Class<*>,
        private val properties: List<Property>,
        /** Each property's position among the constructor's parameters (or beyond them). */
        private val parameterIndex: IntArray,
        private val constructor: Constructor<*>,
        private val defaultsConstructor: Constructor<*>?,
    ) : JsonAdapter<Any>() {

        private val options = JsonReader.Options.of(*properties.map { it.name }.toTypedArray())

        override fun fromJson(reader: JsonReader): Any {
            val values = arrayOfNulls<Any?>(properties.size)
            val present = BooleanArray(properties.size)
            reader.beginObject()
            while (reader.hasNext()) {
                val index = reader.selectName(options)
                if (index == -1) {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                values[index] = properties[index].adapter.fromJson(reader)
                present[index] = true
            }
            reader.endObject()

            val count = constructor.parameterCount
            val given = arrayOfNulls<Any?>(count)
            val givenPresent = BooleanArray(count)
            for (i in properties.indices) {
                if (parameterIndex[i] < count) {
                    given[parameterIndex[i]] = values[i]
                    givenPresent[parameterIndex[i]] = present[i]
                }
            }
            val instance = try {
                if (defaultsConstructor != null) {
                    val masks = IntArray((count + 31) / 32)
                    val arguments = ArrayList<Any?>(defaultsConstructor.parameterCount)
                    for (i in 0 until count) {
                        if (!givenPresent[i]) masks[i / 32] = masks[i / 32] or (1 shl (i % 32))
                        arguments += if (givenPresent[i]) given[i] else zeroOf(constructor.parameterTypes[i])
                    }
                    masks.forEach { arguments += it }
                    arguments += null
                    defaultsConstructor.newInstance(*arguments.toTypedArray())
                } else {
                    constructor.newInstance(*Array(count) { i -> given[i] ?: zeroOf(constructor.parameterTypes[i]) })
                }
            } catch (e: InvocationTargetException) {
                throw JsonDataException("Can't build ${raw.simpleName} at ${reader.path}: ${e.targetException.message}", e.targetException)
            }
            for (i in properties.indices) {
                if (parameterIndex[i] >= count && present[i]) properties[i].field.set(instance, values[i])
            }
            return instance
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.beginObject()
            for (property in properties) {
                writer.name(property.name)
                property.adapter.toJson(writer, property.field.get(value))
            }
            writer.endObject()
        }

        override fun toString() = "KotlinClassJsonAdapter(${raw.name})"

        /** What the JVM holds in a field of [type] that nothing was given for. */
        private fun zeroOf(type: Class<*>): Any? = when (type) {
            java.lang.Boolean.TYPE -> false
            java.lang.Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Double.TYPE -> 0.0
            java.lang.Float.TYPE -> 0f
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Byte.TYPE -> 0.toByte()
            java.lang.Character.TYPE -> '\u0000'
            else -> null
        }
    }
}
