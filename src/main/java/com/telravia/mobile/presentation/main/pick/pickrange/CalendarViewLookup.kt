/*
 * Looks up a view inside the date picker's root on demand: classId 0 gives the calendar frame, any
 * other value gives the header toggle.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import android.view.View
import android.view.ViewGroup
import com.google.android.material.datepicker.MaterialDatePicker
import com.telravia.mobile.R

/** Find view with specific id inside [MaterialDatePicker] */
class CalendarViewLookup(
    private val picker: MaterialDatePicker<*>,
    private val classId: Int,
) : () -> View? {

    override fun invoke(): View? {
        return when (classId) {
            // requireView throws until the picker's view exists.
            0 -> (picker.requireView() as ViewGroup).findViewById(R.id.mtrl_calendar_frame)
            else -> (picker.requireView() as ViewGroup).findViewById(R.id.mtrl_picker_header_toggle)
        }
    }
}
