/*
 * List widget for expired orders, with a header that shows the order count and the total sum. The
 * header binding is inflated once into the base layout's header container. When attached, the view
 * wires the filter switcher and the order-opening events to the fragment that holds it. Header
 * text follows the HeaderUIState values pushed by the base class.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.expired

import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewAnalyticsOrdersHeaderBinding
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.main.analytics.base.AnalyticsListView
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.HeaderUIState
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.viewbinder.ExpiredOrderViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnalyticsExpiredOrdersView :
    AnalyticsListView<AnalyticsExpiredOrdersViewModel> {

    override val modelClass: Class<AnalyticsExpiredOrdersViewModel> = AnalyticsExpiredOrdersViewModel::class.java
    /**
     * Lazy, so the binder is created on first use by the list rather than during construction.
     */
    override val listItemViewBinder: ExpiredOrderViewBinder by lazy { ExpiredOrderViewBinder() }
    private val bindingHeader: ViewAnalyticsOrdersHeaderBinding?

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs after whichever constructor delegates to super, so the base class's binding already
     * exists for the header to inflate into.
     */
    init {
        bindingHeader = ViewAnalyticsOrdersHeaderBinding.inflate(LayoutInflater.from(context), binding.clAnalyticsHeader)
    }

    /**
     * Each call builds a new delegate and registers a new observer, so this relies on attachment
     * happening once per fragment view. The filter getter lambda reads model.filter at click time,
     * not at attach time, and the update lambda ignores its second argument.
     */
    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        bindingHeader?.ivTagSmallStart?.setText(R.string.all_orders)
        val selectOrderFilterDelegate =
            SelectOrderFilterDelegate(holdFragment, model.widget.id.toString(), { model.filter }, { filter, _ -> model.updateFilter(filter) }, selectRangeDate)
        binding.tvAnalyticsSwitcher.setOnClickListener { selectOrderFilterDelegate.onSwitchClick(model.widget.switchKey); }
        // Tying the observer to viewLifecycleOwner removes it when the fragment's view is
        // destroyed.
        model.onOpenOrder.observe(holdFragment.viewLifecycleOwner) { onOpenOrder(it) }
    }

    override fun updateStateHeader(state: HeaderUIState) {
        when (state) {
            // Clears the count while loading, so the value from an earlier load does not stay
            // visible.
            HeaderUIState.InProgress -> bindingHeader?.tvTagSmall?.setText("")

            HeaderUIState.Success -> {
                bindingHeader?.tvTagSmall?.text = model.ordersTotal?.totalCount.toString()
                val totalSumm: Money? = model.ordersTotal?.totalSumm
                // When there is no total sum, the text is set to null, which clears the sum.
                bindingHeader?.container?.text = totalSumm?.let { totalSumm.format(totalSumm.currency) }
            }

            is HeaderUIState.Error -> {}
        }
    }
}
