package com.telravia.mobile.presentation.main.calls.detail

import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.presentation.main.calls.filter.CallFilterFragment
import com.telravia.mobile.presentation.main.calls.filter.CallFilterVM
import java.time.LocalDate

/**
 * The date range picker's answer on the call screens (merged lambda; [classId] 3 is the call
 * filter's date): the picked period, relative or with its bounds, becomes the filter's call date.
 */
class CallFilterDateListener(
    private val classId: Int,
    private val fragment: CallFilterFragment,
) : (AnalyticsPeriodRelative?, LocalDate?, LocalDate?) -> Unit {
    override fun invoke(relativeRange: AnalyticsPeriodRelative?, from: LocalDate?, to: LocalDate?) {
        val model = fragment.model
        val filter = model.currentFilter ?: CallFilterVM.DEFAULT_FILTER
        model.updateFilter(filter.copy(date = RelativeDateRange(from, to, relativeRange)))
    }
}
