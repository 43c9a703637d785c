package com.telravia.mobile.presentation.main.orders.filter

import androidx.fragment.app.Fragment
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.filterfields.ViewStateWDynamicFilter
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs
import com.telravia.mobile.presentation.main.pick.pickrange.RangeWithRelativeDateArgs

/**
 * The orders filter screen as OrderFilterPresenter drives it (OrderFilterView$$State replays the
 * calls to a view that attaches later).
 */
interface OrderFilterView : ViewStateWDynamicFilter {
    fun navigateTo(fragment: Fragment)

    fun pickExtras(args: ExtrasVM.Args)

    fun pickRangeDate(args: RangeWithRelativeDateArgs)

    fun pickTimeRange(args: PickRangeArgs)

    /** The number of orders the current filter finds. */
    fun setCount(count: Int)

    /** Text of the submit control in place of the count, e.g. after a failed count request. */
    fun setFilterControlText(text: String)

    /** Returns [filter] to the orders list and closes the screen. */
    fun setResult(filter: OrderFilter)

    fun showFilterSettings()

    fun showLoading(isLoading: Boolean)

    fun showPreviewSettings()

    /** Opens the status picker with the statuses of [filter] checked. */
    fun showStatuses(filter: OrderFilter)
}
