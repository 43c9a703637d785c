/*
 * Links an input field to a time-of-day range picker. The child fragment manager delivers results
 * for requestKey to this object. A click on the field passes the current range to
 * PickRangeDialogFragment.newInstance as Type.TIME_RANGE, and clearing the field stores the range
 * after clearTimeRange. A returned LocalTimeRange is stored through setTimeInterval only when it
 * differs from the current range.
 */
package com.telravia.mobile.presentation.main.pick.pickrange

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.model.filter.TimeRange
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout

class PickTimeRangeDelegate(
    private val fragment: Fragment,
    private val requestKey: String,
    private val analyticsName: String,
    private val headerTextRes: Int,
    layout: TelraviaInputLayout?,
    private val getTimeRange: () -> TimeRange?,
    val setTimeInterval: (TimeRange?) -> Unit,
) : FragmentResultListener {

    init {
        fragment.childFragmentManager.setFragmentResultListener(requestKey, fragment, this)
        layout?.setOnClickListener {
            PickRangeDialogFragment.newInstance(
                fragment = fragment,
                requestKey = requestKey,
                analyticsName = analyticsName,
                type = PickRangeDialogFragment.Type.TIME_RANGE,
                timeRange = getTimeRange(),
                title = headerTextRes
            )
        }
        layout?.setTextClearedListener {
            getTimeRange()?.clearTimeRange()
                ?.let(setTimeInterval)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != this.requestKey) return
        // The result Bundle carries the chosen range under KEY_RESULT, and its rangeFrom and
        // rangeTo become the new TimeRange.
        val range = result.getParcelable<Parcelable>("KEY_RESULT") as PickRange.LocalTimeRange
        val timeRange = TimeRange(range.rangeFrom, range.rangeTo)
        if (timeRange != getTimeRange()) {
            setTimeInterval(timeRange)
        }
    }

}
