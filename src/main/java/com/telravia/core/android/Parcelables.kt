package com.telravia.core.android

import android.os.Parcel
import android.os.Parcelable
import kotlin.reflect.KClass

/**
 * A deep copy made by writing this object to a parcel and reading it back.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Parcelable> T.clone(): T {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(javaClass.classLoader)!!
    } finally {
        parcel.recycle()
    }
}

/**
 * The parcel bytes of this object as written by writeParcelable (class name first), for storing.
 */
fun Parcelable.toBytes(): ByteArray {
    val parcel = Parcel.obtain()
    try {
        parcel.writeParcelable(this, 0)
        return parcel.marshall()
    } finally {
        parcel.recycle()
    }
}

/**
 * Rewrites the class name at the start of stored parcel [bytes] (see [toBytes]) to the name of
 * [kClass], so the bytes are read back as that class.
 */
fun replaceParcelableClassName(bytes: ByteArray, kClass: KClass<*>): ByteArray {
    val source = Parcel.obtain()
    val target = Parcel.obtain()
    try {
        source.unmarshall(bytes, 0, bytes.size)
        source.setDataPosition(0)
        source.readString()
        val restStart = source.dataPosition()
        target.writeString(kClass.java.name)
        target.appendFrom(source, restStart, bytes.size - restStart)
        return target.marshall()
    } finally {
        source.recycle()
        target.recycle()
    }
}

/**
 * Throws IllegalArgumentException with [template] filled in with [value] unless [expression] holds.
 */
fun checkArgument(value: Long, template: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(String.format(template, value))
    }
}
