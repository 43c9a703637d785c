package com.telravia.mobile.data.room.converters

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads back an object stored as the bytes of `toBytes()` (com.telravia.core.android): a parcel
 * written by writeParcelable, class name first.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> bytesToParcelable(bytes: ByteArray, type: Class<T>): T {
    val parcel = Parcel.obtain()
    try {
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        return type.cast(parcel.readParcelable<T>(type.classLoader))!!
    } finally {
        parcel.recycle()
    }
}
