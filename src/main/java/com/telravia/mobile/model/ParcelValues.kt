package com.telravia.mobile.model

import android.os.Parcel

/**
 * Parcel helpers for hand-written Parcelable models whose CREATOR the code names: each value is
 * written with [Parcel.writeValue] (strings, numbers, booleans, Parcelables, lists and
 * Serializables such as java.time values) and read back in the same order with [readNext].
 */
internal fun Parcel.writeValues(vararg values: Any?) {
    values.forEach { writeValue(it) }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Parcel.readNext(): T = readValue(ParcelValues::class.java.classLoader) as T

internal object ParcelValues
