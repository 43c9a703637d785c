package com.telravia.mobile.presentation.main.pick.pickrange

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.RelativeDateRange
import kotlin.Lazy

/**
 * Creates the [TabLayout] with 'Calendar' and 'Relative Dates' tabs for a [MaterialDatePicker].
 * Selecting 'Calendar' shows the calendar views, selecting 'Relative Dates' shows the relative dates view instead.
 */
class RelativeDatesTabFactory(
    private val picker: Any,
    private val args: Any,
    private val relativeDatesView: Any,
    private val mtrlPickerHeaderToggle: Any,
    private val mtrlCalendarFrame: Any,
    private val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // requireView throws until the picker has created its view.
                val root = (picker as MaterialDatePicker<*>).requireView() as ViewGroup

                // attachToRoot is false because the caller inserts the layout at a chosen index.
                val tabLayout = LayoutInflater.from(root.context).inflate(R.layout.view_relative_dates_tab, root, false) as TabLayout

                val toggleData = tabLayout.newTab()
                toggleData.setText(R.string.calendar)
                // The tab list is empty only for the first add, so Calendar becomes the default
                // selection.
                tabLayout.addTab(toggleData, tabLayout.tabCount == 0)

                val toggleRelativeDate = tabLayout.newTab()
                toggleRelativeDate.setText(R.string.relative_dates)
                tabLayout.addTab(toggleRelativeDate, tabLayout.tabCount == 0)

                val l = RelativeDatesTabListener(
                    toggleData,
                    root,
                    toggleRelativeDate,
                    relativeDatesView as Lazy<*>,
                    mtrlPickerHeaderToggle as Lazy<*>,
                    mtrlCalendarFrame as Lazy<*>,
                )
                // The listener must be registered before the preselection below so that selectTab
                // switches the views.
                tabLayout.addOnTabSelectedListener(l)

                val preselectedRelativeDate: RelativeDateRange? = (args as RangeWithRelativeDateArgs).relativeDateRange

                // A range with no relative date, or no range at all, leaves the Calendar tab
                // selected.
                if (preselectedRelativeDate?.relativeDate != null) {
                    tabLayout.selectTab(toggleRelativeDate, true)
                }

                /* Selecting a tab triggers the listener, so the views are switched there */
                tabLayout
            }
            // The other ids are a kotlin-reflect lambda merged in here; it stands in RelativeDatesTabFactoryLibraryRest.kt.
            else -> throw IllegalArgumentException("classId $classId is a kotlin-reflect lambda (RelativeDatesTabFactoryLibraryRest.kt)")
        }
    }
}
