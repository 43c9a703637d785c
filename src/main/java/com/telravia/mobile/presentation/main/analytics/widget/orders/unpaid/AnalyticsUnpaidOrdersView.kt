/*
 * Shows the unpaid-orders analytics widget as a list, with a header giving the total order count
 * and total sum. The base list view supplies the view model, the list binding and the fragment
 * that hosts the view. The header layout is inflated into the base header container when the view
 * is built. Each attach sets the header label, connects the switcher to the filter delegate and
 * starts watching open-order events. Header state changes from the base class then refill or clear
 * the count and sum fields.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewAnalyticsOrdersHeaderBinding
import com.telravia.mobile.presentation.main.analytics.base.AnalyticsListView
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.viewbinder.UnpaidOrderViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnalyticsUnpaidOrdersView : AnalyticsListView<AnalyticsUnpaidOrdersViewModel> {

    override val modelClass = AnalyticsUnpaidOrdersViewModel::class.java

    /**
     * Created on first access, so a view that never draws list items never builds the binder.
     */
    override val listItemViewBinder: UnpaidOrderViewBinder by lazy {
        UnpaidOrderViewBinder()
    }

    /**
     * Nullable by type, but both constructors assign it, so it is set once construction finishes.
     */
    private val bindingHeader: ViewAnalyticsOrdersHeaderBinding?

    constructor(
        context: Context
    ) : super(context) {
        // Inflated into the base header container; the second constructor does the same so
        // XML-created views get the header too.
        bindingHeader = ViewAnalyticsOrdersHeaderBinding.inflate(
            LayoutInflater.from(context),
            binding.clAnalyticsHeader
        )
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        bindingHeader = ViewAnalyticsOrdersHeaderBinding.inflate(
            LayoutInflater.from(context),
            binding.clAnalyticsHeader
        )
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        bindingHeader?.ivTagSmallStart?.setText(R.string.all_orders)

        // The filter is read through a lambda, so each switch click sees the model's current
        // filter rather than its value at attach time; the second callback argument is ignored.
        val selectOrderFilterDelegate = SelectOrderFilterDelegate(
            fragment = holdFragment,
            key = model.widget.id.toString(),
            getFilter = { model.currentFilter },
            onFilterChanged = { filter, _ -> model.updateFilter(filter) },
            selectRangeDate = selectRangeDate
        )
        binding.tvAnalyticsSwitcher.setOnClickListener {
            selectOrderFilterDelegate.onSwitchClick(model.widget.switchKey)
        }
        // The observer is bound to the host fragment's view lifecycle, so it stops with that view;
        // null events are skipped.
        model.onOpenOrder.observe(holdFragment.viewLifecycleOwner) { orderInfo ->
            orderInfo?.let {
                onOpenOrder(it)
            }
        }
    }

    /**
     * The in-progress state blanks only the count field, and the error state leaves both fields as
     * they were.
     */
    override fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState) {
        when (state) {
            BaseAnalyticsViewModel.HeaderUIState.InProgress -> {
                bindingHeader?.tvTagSmall?.text = ""
            }

            BaseAnalyticsViewModel.HeaderUIState.Success -> {
                bindingHeader?.tvTagSmall?.text = model.ordersTotal?.totalCount.toString()
                val summ = model.ordersTotal?.totalSumm
                // The sum is formatted in its own currency; when there is no sum the field is set
                // to null.
                bindingHeader?.container?.text = summ?.let { it.format(it.currency) }
            }

            is BaseAnalyticsViewModel.HeaderUIState.Error -> {}
        }
    }
}
