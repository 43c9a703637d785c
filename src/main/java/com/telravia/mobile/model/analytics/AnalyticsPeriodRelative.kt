/*
 * Turns each relative period into its first and last day for a given today. For the closed
 * periods, dateTo is built from dateFrom, so the two always agree on where the period starts.
 * Parcelling writes only the constant's name and reads it back through valueOf, so renaming a
 * constant breaks reading parcels that hold the old name.
 */
package com.telravia.mobile.model.analytics

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.IsoFields
import java.time.temporal.TemporalAdjusters

/**
 * A period relative to today (this month, last week, ...), in its [group].
 */
enum class AnalyticsPeriodRelative(val group: PeriodGroup) : AnalyticsPeriod {
    TODAY(PeriodGroup.DAY),
    YESTERDAY(PeriodGroup.DAY),
    WEEK_CURRENT(PeriodGroup.WEEK),
    WEEK_LAST(PeriodGroup.WEEK),
    MONTH_CURRENT(PeriodGroup.MONTH),
    MONTH_LAST(PeriodGroup.MONTH),
    QUARTER_CURRENT(PeriodGroup.QUARTER),
    QUARTER_LAST(PeriodGroup.QUARTER),
    YEAR_CURRENT(PeriodGroup.YEAR),
    YEAR_LAST(PeriodGroup.YEAR);

    /** The first day of the period as seen on [today]. */
    fun dateFrom(today: LocalDate): LocalDate = when (this) {
        TODAY -> today
        YESTERDAY -> today.minusDays(1)
        // Weeks start on Monday: on a Sunday this steps back six days, and on a Monday it returns
        // today itself.
        WEEK_CURRENT -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        WEEK_LAST -> today.minusWeeks(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        MONTH_CURRENT -> today.withDayOfMonth(1)
        MONTH_LAST -> today.minusMonths(1).withDayOfMonth(1)
        // Setting DAY_OF_QUARTER to 1 moves to the quarter's first day; for example, any day in
        // May goes to April 1.
        QUARTER_CURRENT -> today.with(IsoFields.DAY_OF_QUARTER, 1)
        // Stepping back three months always lands in the previous quarter, even across a year
        // boundary: a day in February goes to November of the year before, then to October 1.
        QUARTER_LAST -> today.minusMonths(3).with(IsoFields.DAY_OF_QUARTER, 1)
        YEAR_CURRENT -> today.withDayOfYear(1)
        YEAR_LAST -> today.minusYears(1).withDayOfYear(1)
    }

    /** The last day of the period as seen on [today]; a current period ends today. */
    fun dateTo(today: LocalDate): LocalDate = when (this) {
        TODAY, WEEK_CURRENT, MONTH_CURRENT, QUARTER_CURRENT, YEAR_CURRENT -> today
        YESTERDAY -> today.minusDays(1)
        WEEK_LAST -> dateFrom(today).plusDays(6)
        // The end is taken from last month's first day, so months of 28 to 31 days all end right:
        // on March 31, dateFrom is February 1 and this gives February's last day.
        MONTH_LAST -> dateFrom(today).with(TemporalAdjusters.lastDayOfMonth())
        // The next quarter's first day minus one day, so quarters of 90 to 92 days all end on
        // their real last day.
        QUARTER_LAST -> dateFrom(today).plusMonths(3).minusDays(1)
        YEAR_LAST -> dateFrom(today).with(TemporalAdjusters.lastDayOfYear())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnalyticsPeriodRelative> {
        /**
         * A null or unknown name fails here: the !! throws NullPointerException and valueOf throws
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): AnalyticsPeriodRelative = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AnalyticsPeriodRelative?> = arrayOfNulls(size)
    }
}
