package com.telravia.mobile.data.room.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.reflect.KClass

/**
 * Stores a value, or a list of values, of one type as JSON text through Moshi. Subclasses are the
 * Room type converters that the database builder receives; they only name the type.
 *
 * A nonzero [lenient] reads stored JSON leniently (unquoted names, single quotes), for columns
 * written by older app versions.
 */
abstract class AbstractConverter<T : Any>(
    private val moshi: Moshi,
    private val kClass: KClass<T>,
    private val lenient: Int,
) {

    // Built on first use, so that the database opens before every stored type can be read
    private val adapter: JsonAdapter<T> by lazy { moshi.adapter(kClass.java) }

    private val listAdapter: JsonAdapter<List<T>> by lazy {
        moshi.adapter(Types.newParameterizedType(List::class.java, kClass.java))
    }

    open fun objectToStringInternal(value: T): String = adapter.toJson(value)

    fun objectListToStringInternal(value: List<T>): String = listAdapter.toJson(value)

    open fun stringToObjectInternal(value: String): T? = read(adapter).fromJson(value)

    fun stringToObjectListInternal(value: String): List<T>? = read(listAdapter).fromJson(value)

    open fun objectToString(value: T?): String? = value?.let { objectToStringInternal(it) }

    open fun stringToObject(value: String?): T? = value?.let { stringToObjectInternal(it) }

    open fun objectListToString(value: List<T>?): String? = value?.let { objectListToStringInternal(it) }

    open fun stringToObjectList(value: String?): List<T>? = value?.let { stringToObjectListInternal(it) }

    private fun <R> read(adapter: JsonAdapter<R>): JsonAdapter<R> =
        if (lenient != 0) adapter.lenient() else adapter
}
