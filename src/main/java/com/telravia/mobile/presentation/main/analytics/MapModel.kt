package com.telravia.mobile.presentation.main.analytics

import android.content.Context
import androidx.annotation.ColorRes
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsPeriodManually
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.App
import com.telravia.mobile.rangeDateToString

/** The colours of a chart's series (channels, managers, ...), by their position. */
object MapModel {

    private val colors = intArrayOf(
        R.color.blue_400,
        R.color.green_400,
        R.color.yellow_400,
        R.color.red_400,
        R.color.green_600,
        R.color.yellow_600,
        R.color.red_600,
        R.color.grey_400,
    )

    /** The colour of the series at [position]; after the last colour they repeat. */
    @ColorRes
    fun getColorRes(position: Int): Int = colors[position.mod(colors.size)]
}

/** The name of [period] as widget headers and the period picker show it. */
@JvmName("getTitle")
fun getTitle(period: AnalyticsPeriod, context: Context): String = when (period) {
    is AnalyticsPeriodRelative -> context.getString(
        when (period) {
            AnalyticsPeriodRelative.TODAY -> R.string.analytics_period_today
            AnalyticsPeriodRelative.YESTERDAY -> R.string.analytics_period_yesterday
            AnalyticsPeriodRelative.WEEK_CURRENT -> R.string.analytics_period_week_current
            AnalyticsPeriodRelative.WEEK_LAST -> R.string.analytics_period_week_last
            AnalyticsPeriodRelative.MONTH_CURRENT -> R.string.analytics_period_month_current
            AnalyticsPeriodRelative.MONTH_LAST -> R.string.analytics_period_month_last
            AnalyticsPeriodRelative.QUARTER_CURRENT -> R.string.analytics_period_quarter_current
            AnalyticsPeriodRelative.QUARTER_LAST -> R.string.analytics_period_quarter_last
            AnalyticsPeriodRelative.YEAR_CURRENT -> R.string.analytics_period_year_current
            AnalyticsPeriodRelative.YEAR_LAST -> R.string.analytics_period_year_last
        }
    )
    is AnalyticsPeriodManually -> rangeDateToString(context, period.dateFrom, period.dateTo)
    // No other kind of period exists; its name is unknown.
    else -> ""
}

/** The name of [period], or null for a widget without one (the caller then leaves it out). */
@JvmName("getTitleOrNull")
fun getTitle(period: AnalyticsPeriod?, context: Context): String? = period?.let { getTitle(it, context) }

/** The same as [getTitle], called on the period. */
@JvmName("periodTitle")
fun AnalyticsPeriod.getTitle(context: Context): String = getTitle(this, context)

/**
 * A relative period's row in the period picker: the period itself, the string of its name and the
 * string of what it covers (e.g. "This week", "From Monday to today").
 */
@JvmName("getTitleAndDescription")
fun AnalyticsPeriodRelative.getTitleAndDescription(): Triple<AnalyticsPeriodRelative, Int, Int> = when (this) {
    AnalyticsPeriodRelative.TODAY -> Triple(this, R.string.analytics_period_today, R.string.analytics_period_today_description)
    AnalyticsPeriodRelative.YESTERDAY -> Triple(this, R.string.analytics_period_yesterday, R.string.analytics_period_yesterday_description)
    AnalyticsPeriodRelative.WEEK_CURRENT -> Triple(this, R.string.analytics_period_week_current, R.string.analytics_period_week_current_description)
    AnalyticsPeriodRelative.WEEK_LAST -> Triple(this, R.string.analytics_period_week_last, R.string.analytics_period_week_last_description)
    AnalyticsPeriodRelative.MONTH_CURRENT -> Triple(this, R.string.analytics_period_month_current, R.string.analytics_period_month_current_description)
    AnalyticsPeriodRelative.MONTH_LAST -> Triple(this, R.string.analytics_period_month_last, R.string.analytics_period_month_last_description)
    AnalyticsPeriodRelative.QUARTER_CURRENT -> Triple(this, R.string.analytics_period_quarter_current, R.string.analytics_period_quarter_current_description)
    AnalyticsPeriodRelative.QUARTER_LAST -> Triple(this, R.string.analytics_period_quarter_last, R.string.analytics_period_quarter_last_description)
    AnalyticsPeriodRelative.YEAR_CURRENT -> Triple(this, R.string.analytics_period_year_current, R.string.analytics_period_year_current_description)
    AnalyticsPeriodRelative.YEAR_LAST -> Triple(this, R.string.analytics_period_year_last, R.string.analytics_period_year_last_description)
}

/** The dates of a chart point's range (one date when it is a single day), for its popup header. */
fun RelativeDateRange.toStr(): String = rangeDateToString(App.APPLICATION, dateFrom, dateTo)
