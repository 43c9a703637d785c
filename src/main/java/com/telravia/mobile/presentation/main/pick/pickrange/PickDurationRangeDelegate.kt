/*
 * Links an input field to a duration-range picker. Construction registers this object as the child
 * fragment manager's result listener for requestKey. A click on the field hands the current range
 * to PickRangeDialogFragment.newInstance, and clearing the field stores the range with its
 * duration cleared. A returned DurationRange is stored through setTimeInterval only when it
 * changes the range.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.model.filter.TimeRange
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout

class PickDurationRangeDelegate(
    private val fragment: Fragment,
    private val requestKey: String,
    private val analyticsName: String,
    private val headerTextRes: Int,
    layout: TelraviaInputLayout?,
    private val getTimeRange: () -> TimeRange?,
    private val setTimeInterval: (TimeRange) -> Unit,
) : FragmentResultListener {

    init {
        // Passing fragment as the lifecycle owner ties this listener to that fragment's lifecycle.
        fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment, this)
        layout?.setOnClickListener {
            PickRangeDialogFragment.newInstance(
                fragment = fragment,
                requestKey = requestKey,
                analyticsName = analyticsName,
                type = PickRangeDialogFragment.Type.DURATION_RANGE,
                timeRange = getTimeRange(),
                title = headerTextRes
            )
        }
        layout?.setTextClearedListener {
            // When getTimeRange() returns null, the safe calls skip setTimeInterval entirely.
            getTimeRange()?.clearDuration()
                ?.let(setTimeInterval)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != this.requestKey) return
        val durationRange =
            result.getParcelable<Parcelable>("KEY_RESULT") as PickRange.DurationRange
        val timeRange = TimeRange(durationRange.rangeFrom, durationRange.rangeTo)
        // Skips the callback when the picked range equals the current one.
        if (timeRange != getTimeRange()) {
            setTimeInterval(timeRange)
        }
    }

}
