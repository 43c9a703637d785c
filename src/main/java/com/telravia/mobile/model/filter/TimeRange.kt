/*
 * Holds an optional start and end time of day. Each end may be null on its own. newInstance builds
 * a range from second-of-day counts and returns no range at all when both counts are absent. The
 * times are parcelled as Serializable values, read back in the same from-then-to order.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

data class TimeRange(
    var timeFrom: LocalTime? = null,
    var timeTo: LocalTime? = null
) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable accepts null, so a missing time needs no separate flag.
        parcel.writeSerializable(timeFrom)
        parcel.writeSerializable(timeTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeRange> {
            override fun createFromParcel(parcel: Parcel): TimeRange {
                return TimeRange(
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as LocalTime?
                )
            }

            override fun newArray(size: Int): Array<TimeRange?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null only when both inputs are null. For example, (3600, null) gives a range
         * from 01:00 with an open end. LocalTime.ofSecondOfDay throws DateTimeException for values
         * outside 0 to 86399.
         */
        fun newInstance(fromSecond: Int?, toSecond: Int?): TimeRange? {
            return if (fromSecond != null || toSecond != null) {
                fun convertSecondsToTime(fromSecond: Int?): LocalTime? {
                    return if (fromSecond != null) LocalTime.ofSecondOfDay(fromSecond.toLong()) else null
                }

                val from = convertSecondsToTime(fromSecond)
                val to = convertSecondsToTime(toSecond)

                TimeRange(from, to)
            } else null

        }
    }
}
