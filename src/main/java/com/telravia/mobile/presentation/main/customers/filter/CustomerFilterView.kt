/*
 * Declares the screen calls the customer filter presenter makes on top of those inherited from
 * ViewStateWDynamicFilter. Moxy's view state records each call as a command and replays it by its
 * strategy.
 */
package com.telravia.mobile.presentation.main.customers.filter

import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions.SubscriptionsPickerVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.tags.TagsPickerVM
import com.telravia.mobile.presentation.main.filterfields.ViewStateWDynamicFilter

/** The customer filter screen as CustomerFilterPresenter drives it. */
interface CustomerFilterView : ViewStateWDynamicFilter {
    fun pickExtras(args: ExtrasVM.Args)

    fun pickRangeDate(intervalDateSupplier: IntervalDateSupplier, showFutureDates: Boolean)

    fun pickSubscriptions(args: SubscriptionsPickerVM.SubscriptionPickerArgs)

    fun pickTags(args: TagsPickerVM.TagPickerArgs)

    /**
     * SetCountCommand records this with AddToEndSingleStrategy, so a reattached view gets only the
     * latest count.
     */
    fun setCount(count: Int)

    fun setFilterControlText(text: String)

    fun setResult(filter: CustomerFilter)

    fun showFilterSettings()

    fun showLoading(isLoading: Boolean)

    fun showPreviewSettings()
}
