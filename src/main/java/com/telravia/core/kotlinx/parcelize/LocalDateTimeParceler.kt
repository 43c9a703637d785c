package com.telravia.core.kotlinx.parcelize

import android.os.Parcel
import java.time.LocalDateTime
import kotlinx.parcelize.Parceler

/**
 * Writes a date-time as its ISO text; null is written as a null string and read back as null.
 */
object LocalDateTimeParceler : Parceler<LocalDateTime?> {

    override fun create(parcel: Parcel): LocalDateTime? = parcel.readString()?.let(LocalDateTime::parse)

    override fun LocalDateTime?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.toString())
    }
}
