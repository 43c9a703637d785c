package com.telravia.mobile.model.analytics

import android.os.Parcelable
import com.telravia.mobile.model.Filter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A widget of the analytics screen: its kind, title, filter, period and what its switch shows.
 */
@Parcelize
data class AnalyticsWidget(
    val title: String?,
    val type: Type,
    val order: @RawValue AnalyticsSwitch?,
    val filter: Filter?,
    val period: AnalyticsPeriod?,
    var isExpanded: Boolean = true,
    val id: Long = 0,
) : Parcelable {

    /** The widget's place on the analytics screen, from 0; the settings screen renumbers it. */
    @IgnoredOnParcel
    var position: Int = 0

    @IgnoredOnParcel
    val name: String? get() = title

    @IgnoredOnParcel
    val switchKey: AnalyticsSwitch? get() = order

    @IgnoredOnParcel
    val analyticsPeriod: AnalyticsPeriod? get() = period

    /** The kind of widget. */
    sealed class Type : Parcelable {
        @Parcelize class Sales : Type()
        @Parcelize class Income : Type()
        @Parcelize class AvgSale : Type()
        @Parcelize class Margin : Type()
        @Parcelize class StatusGroups : Type()
        @Parcelize class ExpiredOrders : Type()
        @Parcelize class UnpaidOrders : Type()
        @Parcelize class Tasks : Type()
        @Parcelize class DlgConversion : Type()
        @Parcelize class OverdueDialogsByUser : Type()
        @Parcelize class OverdueDialogsByChannel : Type()
        @Parcelize class CallsByManager : Type()
        @Parcelize class CallsByType : Type()

        override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

        override fun hashCode(): Int = javaClass.hashCode()
    }

    /** How a widget's chart draws its series: as separate lines or stacked. */
    @Parcelize
    enum class ChartType : Parcelable {
        LINEAR,
        STACKED,
    }
}
