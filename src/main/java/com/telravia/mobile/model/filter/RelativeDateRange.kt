package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.HasRelativeDate
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * A date condition: explicit bounds, or a period relative to today ([relativeDate]) whose bounds
 * are worked out for the day the filter is used.
 */
data class RelativeDateRange @JvmOverloads constructor(
    var dateFrom: LocalDate? = null,
    var dateTo: LocalDate? = null,
    override var relativeDate: AnalyticsPeriodRelative? = null,
) : HasRelativeDate, Parcelable {

    /** A range of date-times, kept as the dates they fall on. */
    constructor(from: LocalDateTime, to: LocalDateTime, relativeDate: AnalyticsPeriodRelative? = null) :
        this(from.toLocalDate(), to.toLocalDate(), relativeDate)

    /** True when a bound or a relative period is set. */
    fun isSet(): Boolean = dateFrom != null || dateTo != null || relativeDate != null

    /** Works the bounds of a relative period out for [today]; explicit bounds stay as they are. */
    fun synchronize(today: LocalDate) {
        relativeDate?.let {
            dateFrom = it.dateFrom(today)
            dateTo = it.dateTo(today)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(dateFrom)
        parcel.writeSerializable(dateTo)
        parcel.writeString(relativeDate?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RelativeDateRange> {
        override fun createFromParcel(parcel: Parcel): RelativeDateRange = RelativeDateRange(
            parcel.readSerializable() as LocalDate?,
            parcel.readSerializable() as LocalDate?,
            parcel.readString()?.let { AnalyticsPeriodRelative.valueOf(it) },
        )

        override fun newArray(size: Int): Array<RelativeDateRange?> = arrayOfNulls(size)
    }
}
