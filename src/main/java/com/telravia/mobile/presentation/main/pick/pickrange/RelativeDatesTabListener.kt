/*
 * Swaps the date picker's content when a tab is selected. The calendar tab removes the relative
 * dates view and shows the header toggle and calendar frame. The relative dates tab inserts that
 * view at index 2, after the tab layout the observer placed at 1, and hides both.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import kotlin.Lazy

class RelativeDatesTabListener(
    private val calendarTab: TabLayout.Tab,
    private val root: ViewGroup,
    private val relativeDatesTab: TabLayout.Tab,
    private val relativeDatesView: Lazy<*>,
    private val mtrlPickerHeaderToggle: Lazy<*>,
    private val mtrlCalendarFrame: Lazy<*>,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab == calendarTab) {
            with(root) {
                removeView(relativeDatesView.value as View)
                (mtrlPickerHeaderToggle.value as View?)?.isVisible = true
                (mtrlCalendarFrame.value as View?)?.isVisible = true
            }
        } else if (tab == relativeDatesTab) {
            with(root) {
                // Adding a view that already has a parent throws, so the add and the hiding run
                // only while the view is detached.
                if (indexOfChild(relativeDatesView.value as View) == -1) {
                    addView(relativeDatesView.value as View, 2)
                    (mtrlPickerHeaderToggle.value as View?)?.isVisible = false
                    (mtrlCalendarFrame.value as View?)?.isVisible = false
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
}
