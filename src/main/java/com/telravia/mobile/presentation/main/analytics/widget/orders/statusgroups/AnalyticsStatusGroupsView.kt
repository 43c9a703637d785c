/*
 * Renders the orders-by-status-group analytics widget on top of the Hilt-generated tasks view
 * base. The header counter shows the total order count. The switcher opens the order-filter
 * picker, which writes the chosen filter back to the model. Tapping a bar calls
 * StatusGroupsListItemAction. onViewAttached must run before the model's order-list events are
 * observed. Header updates come through updateStateHeader.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups

import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.viewbinder.AnalyticsStatusGroupsViewBinder
import com.telravia.mobile.presentation.main.analytics.widget.tasks.Hilt_AnalyticsTasksView

class AnalyticsStatusGroupsView : Hilt_AnalyticsTasksView<AnalyticsStatusGroupsViewModel> {
    constructor(context: Context) : super(context, 3)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 3)

    override val modelClass: Class<AnalyticsStatusGroupsViewModel> = AnalyticsStatusGroupsViewModel::class.java

    /**
     * This is lazy, so the action receives this view only on first use, after construction has
     * finished.
     */
    override val listItemViewBinder: AnalyticsStatusGroupsViewBinder by lazy {
        AnalyticsStatusGroupsViewBinder(StatusGroupsListItemAction(this))
    }

    /**
     * The header is inflated into the base class's header container while the property
     * initialises, so binding must already exist from the superclass.
     */
    private val bindingHeader: MergeHeaderButtonViewBinding? =
        MergeHeaderButtonViewBinding.inflate(LayoutInflater.from(context), binding.clAnalyticsHeader)

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        (bindingHeader?.ivIcon as? CounterBlockView)?.setDescription(context.getString(R.string.all_orders))

        // The lambdas read and write model.filter on each call, so the picker always sees the
        // current filter rather than a copy.
        SelectOrderFilterDelegate(
            holdFragment,
            model.widget.id.toString(),
            { model.filter },
            { filter, flag -> model.setFilter(filter, flag) },
            selectRangeDate,
        ).also { selectOrderFilterDelegate ->
            binding.tvAnalyticsSwitcher.setOnClickListener {
                // The widget's switchKey tells the delegate which filter switch was tapped.
                selectOrderFilterDelegate.onSwitchClick(model.widget.switchKey)
            }
        }

        // The observer is tied to the fragment's view lifecycle, so it stops when that view is
        // destroyed.
        model.onOpenOrderList.observe(holdFragment.viewLifecycleOwner, ::onOpenOrderList)
    }

    override fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState) {
        // The header is hidden only on Error and shown again for any other state.
        bindingHeader?.root?.isGone = state is BaseAnalyticsViewModel.HeaderUIState.Error

        (bindingHeader?.ivIcon as? CounterBlockView)?.toggleShimmering(state is BaseAnalyticsViewModel.HeaderUIState.InProgress)

        // The count and click handler are set only on Success. Other states leave the last value
        // and listener in place.
        if (state is BaseAnalyticsViewModel.HeaderUIState.Success) {
            (bindingHeader?.ivIcon as? CounterBlockView)?.setValue(model.countOrders.toString())
            (bindingHeader?.ivIcon as? CounterBlockView)?.setOnClickListener { model.openOrderList() }
        }
    }
}
