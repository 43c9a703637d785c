package com.telravia.mobile.presentation.main.pick.pickrange

import android.content.Context
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.analytics.getTitle
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** The tag the range picker is shown under; filter screens look it up by this tag in onStart. */
const val PICK_RANGE_DATE_DIALOG_FRAGMENT = "PICK_RANGE_DATE_DIALOG_FRAGMENT"

/**
 * Shows the date range picker of a filter field with its two tabs, "Calendar" (a closed range of
 * days) and "Relative dates" (a period relative to today, [AnalyticsPeriodRelative]), preset from
 * [args]' range. On confirmation [onDateSelect] gets either the period (with no days) or the two
 * days (with no period). With [RangeWithRelativeDateArgs.beforeToday] only days up to today can be
 * picked.
 */
fun showRelativeDateRangePicker(
    fragmentManager: FragmentManager,
    args: RangeWithRelativeDateArgs,
    onDateSelect: (relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) -> Unit,
) {
    val range = args.relativeDateRange
    val builder = MaterialDatePicker.Builder.dateRangePicker()
    val from = range?.dateFrom
    val to = range?.dateTo
    if (range?.relativeDate == null && from != null && to != null) {
        builder.setSelection(Pair(from.toUtcMillis(), to.toUtcMillis()))
    }
    if (args.beforeToday) {
        builder.setCalendarConstraints(CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now()).build())
    }
    val picker = builder.build()

    val relativeDatesView = lazy { createRelativeDatesView(picker.requireContext(), args) }
    val headerToggle = lazy(CalendarViewLookup(picker, 1))
    val calendarFrame = lazy(CalendarViewLookup(picker, 0))
    val tabLayout = lazy(RelativeDatesTabFactory(picker, args, relativeDatesView, headerToggle, calendarFrame, 0))
    val onDataSelect: (RelativeDateRange) -> Unit = { onDateSelect(it.relativeDate, it.dateFrom, it.dateTo) }

    picker.lifecycle.addObserver(RelativeDatesObserver(picker, tabLayout, args, onDataSelect))
    picker.show(fragmentManager, PICK_RANGE_DATE_DIALOG_FRAGMENT)
}

/**
 * The positive button of the range picker ([RelativeDatesObserver]): with the "Relative dates" tab
 * selected (index [relativeTabIndex]) it hands on the period held in [arg], else the calendar's
 * [selection] (a pair of UTC day starts) as two days.
 */
class PickRangeSelectionCallback(
    private val arg: RangeWithRelativeDateArgs,
    private val onDataSelect: Function1<*, *>,
    private val picker: MaterialDatePicker<*>,
    private val tabLayout: Lazy<*>,
    private val relativeTabIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(selection: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val onDataSelect = onDataSelect as (RelativeDateRange) -> Any?
        val isRelative = (tabLayout.value as TabLayout).selectedTabPosition == relativeTabIndex
        val result = if (isRelative) {
            RelativeDateRange(relativeDate = arg.relativeDateRange?.relativeDate)
        } else {
            val days = selection as Pair<*, *>?
            RelativeDateRange(
                (days?.first as Long?)?.toUtcLocalDate(),
                (days?.second as Long?)?.toUtcLocalDate(),
                null,
            )
        }
        picker.dismissAllowingStateLoss()
        return onDataSelect(result)
    }
}

/**
 * The "Relative dates" tab: one choice per period, checked for the period [args] holds; a check
 * writes the period into [args], where [PickRangeSelectionCallback] reads it.
 */
private fun createRelativeDatesView(context: Context, args: RangeWithRelativeDateArgs): RadioGroup =
    RadioGroup(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        AnalyticsPeriodRelative.values().forEach { period ->
            addView(RadioButton(context).apply {
                id = android.view.View.generateViewId()
                text = period.getTitle(context)
                isChecked = args.relativeDateRange?.relativeDate == period
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) args.relativeDateRange = RelativeDateRange(relativeDate = period)
                }
            })
        }
    }

private fun LocalDate.toUtcMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

private fun Long.toUtcLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
