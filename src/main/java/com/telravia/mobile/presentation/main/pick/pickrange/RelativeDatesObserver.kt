/*
 * When the lifecycle starts, adds the lazily built tab layout to the date picker's root and
 * registers a positive-button listener that wraps a selection callback.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import kotlin.Lazy

class RelativeDatesObserver(
    private val picker: MaterialDatePicker<*>,
    private val tabLayout: Lazy<*>,
    private val arg: RangeWithRelativeDateArgs,
    private val onDataSelect: Function1<*, *>,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val view = picker.requireView() as ViewGroup

        // onStart runs on every start, so this presence check keeps both the view and the button
        // listener from being added twice.
        if (view.indexOfChild(tabLayout.value as TabLayout) == -1) {
            view.addView(tabLayout.value as TabLayout, 1)

            val o = PickRangeSelectionCallback(arg, onDataSelect, picker, tabLayout, 1)
            val listener = PickRangeClickListener(2, o)
            (picker as MaterialDatePicker<Any?>).addOnPositiveButtonClickListener(listener)
        }
    }
}
