/*
 * A sales chart widget that shows a header counter, a legend and a popup for a tapped chart point,
 * and routes user actions to AnalyticsSalesViewModel. Selecting a SalesChartData.Entry shows that
 * point's date and order count with a button asking the model to open those orders, and the
 * model's onOpenOrderList event then calls onOpenOrderList. The header is inflated into
 * clAnalyticsHeader at construction, wired in onViewAttached and refreshed from each HeaderUIState
 * in updateStateHeader.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.sales

import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsView
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.analytics.toStr
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.model.SalesChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.viewbinder.AnalyticsSalesLegendViewBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnalyticsSalesView : Hilt_AnalyticsSalesView<AnalyticsSalesViewModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val modelClass: Class<AnalyticsSalesViewModel> = AnalyticsSalesViewModel::class.java

    /**
     * Built on first access; the legend binder is given this view's onLegendUpdated and
     * onLegendItemClicked as its callbacks.
     */
    override val legendAdapter: ListAdapter<*, *> by lazy {
        SimpleAdapter(AnalyticsSalesLegendViewBinder(this::onLegendUpdated, this::onLegendItemClicked))
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {

        // Deselection arrives as nulls and is ignored, as are points of any other type, because
        // only SalesChartData.Entry carries the filter and count used below.
        if (entry == null || highlight == null || entry !is SalesChartData.Entry) return

        // Rows in order: a header with the creation date of the point's filter (null when
        // createdAt is unset), the order count, a divider and a go-to-orders button.
        val items = listOf(
            AnalyticsPopupAdapter.Item.Header(entry.filter.createdAt?.toStr()),
            AnalyticsPopupAdapter.Item.Data(
                name = holdFragment.getString(R.string.number_orders),
                value = entry.entry.count.toString()
            ),
            AnalyticsPopupAdapter.Item.Divider,
            AnalyticsPopupAdapter.Item.Button(btnTextResId = R.string.goto_orders)
        )
        // The popup is anchored at the chart container at the highlight's pixel position,
        // truncated to whole pixels (120.7 becomes 120); the click passes the whole entry so the
        // model can use its filter.
        showPopup(
            items = items,
            anchor = binding.flChartContainer,
            x = highlight.xPx.toInt(),
            y = highlight.yPx.toInt(),
            onClick = { model.onGotoOrders(entry) }
        )
    }

    /**
     * Inflated during construction into binding.clAnalyticsHeader, so binding must already be
     * available when this initializer runs.
     */
    private val bindingHeader: MergeHeaderButtonViewBinding? =
        MergeHeaderButtonViewBinding.inflate(
            LayoutInflater.from(context),
            binding.clAnalyticsHeader
        )

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        (bindingHeader?.ivIcon as? CounterBlockView)?.setDescription(context.getString(R.string.all_orders))

        // getFilter is a lambda, so the delegate reads the model's current filter each time rather
        // than the one at attach; the widget id as key keeps results per widget, and the second
        // argument of onFilterChanged is ignored.
        val delegate = SelectOrderFilterDelegate(
            fragment = holdFragment,
            key = model.widget.id.toString(),
            getFilter = { model.filter as OrderFilter },
            onFilterChanged = { filter, _ -> model.updateFilter(filter) },
            selectRangeDate = selectRangeDate,
        )

        binding.tvAnalyticsSwitcher.setOnClickListener { delegate.onSwitchClick(model.widget.switchKey) }

        // Tied to the fragment's view lifecycle, so events stop being delivered once that view is
        // destroyed.
        model.onOpenOrderList.observe(holdFragment.viewLifecycleOwner, Observer {
            onOpenOrderList(it)
        })
    }


    override fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState) {

        // The header is hidden only on Error and shimmers only while InProgress.
        bindingHeader?.root?.isGone = state is BaseAnalyticsViewModel.HeaderUIState.Error
        (bindingHeader?.ivIcon as? CounterBlockView)?.toggleShimmering(state is BaseAnalyticsViewModel.HeaderUIState.InProgress)

        if (state is BaseAnalyticsViewModel.HeaderUIState.Success) {

            (bindingHeader?.ivIcon as? CounterBlockView)?.value = model._totalSales.toString()
            // Set on every Success; each call replaces the previous listener.
            bindingHeader?.ivIcon?.setOnClickListener {
                model.openAllOrders()
            }
        }
    }

}
