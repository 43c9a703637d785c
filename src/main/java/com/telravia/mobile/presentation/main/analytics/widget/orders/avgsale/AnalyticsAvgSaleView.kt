/*
 * Shows the average-sale chart widget with a header counter for the total average check. Chart
 * taps open a popup with the tapped entry's date and average sum. A filter switcher runs through
 * SelectOrderFilterDelegate and writes the chosen filter back to the view model. Header state
 * updates toggle the counter's visibility, shimmer and value, and order-list requests from the
 * model are forwarded to onOpenOrderList.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale

import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding
import com.telravia.mobile.presentation.main.analytics.toStr
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model.AvgSaleChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.Hilt_AnalyticsSalesView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.viewbinder.AnalyticsSalesLegendViewBinder

class AnalyticsAvgSaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_AnalyticsSalesView<AnalyticsAvgSaleViewModel>(context, attrs) {

    override val modelClass: Class<AnalyticsAvgSaleViewModel>
        get() = AnalyticsAvgSaleViewModel::class.java

    /**
     * Built on first access; the legend binder reports updates and clicks back to the inherited
     * onLegendUpdated and onLegendItemClicked handlers.
     */
    override val legendAdapter: ListAdapter<*, *> by lazy {
        SimpleAdapter(
            AnalyticsSalesLegendViewBinder(
                onLegendUpdated = ::onLegendUpdated,
                onLegendItemClicked = ::onLegendItemClicked
            )
        )
    }

    /**
     * Runs during construction, so binding.clAnalyticsHeader must already exist when this
     * initializer executes.
     */
    private val bindingHeader = MergeHeaderButtonViewBinding.inflate(
        LayoutInflater.from(context),
        binding.clAnalyticsHeader,
    )

    /**
     * Skips the popup unless both entry and highlight are present and the entry is an
     * AvgSaleChartData.Entry; the popup is anchored at the highlight's pixel position inside
     * flChartContainer.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e ?: return
        h ?: return
        if (e !is AvgSaleChartData.Entry) return
        showPopup(
            listOf(
                AnalyticsPopupAdapter.Item.Header(e.filter.createdAt?.toStr()),
                AnalyticsPopupAdapter.Item.Data(
                    name = holdFragment.getString(R.string.avg_sale),
                    value = e.entry.avgSum.format(),
                )
            ),
            binding.flChartContainer,
            h.xPx.toInt(),
            h.yPx.toInt()
        ) {
            // The trailing lambda hands the same entry to the one-argument onValueSelected
            // overload.
            onValueSelected(e)
        }
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        (bindingHeader?.ivIcon as? CounterBlockView)?.setDescription(context.getString(R.string.total_avg_check))

        // Keyed by the widget id; getFilter is a lambda, so each switch click reads the current
        // model.filter; the second callback argument is ignored.
        val delegate = SelectOrderFilterDelegate(
            fragment = holdFragment,
            key = model.widget.id.toString(),
            getFilter = { model.filter },
            onFilterChanged = { filter, _ -> model.updateFilter(filter) },
            selectRangeDate = selectRangeDate
        )
        binding.tvAnalyticsSwitcher.setOnClickListener { delegate.onSwitchClick(model.widget.switchKey) }

        // Bound to the fragment's view lifecycle, so events stop when that view is destroyed.
        model.onOpenOrderList.observe(holdFragment.viewLifecycleOwner) {
            onOpenOrderList(it)
        }
    }

    /**
     * Error hides the header; shimmer runs only for InProgress. For example, InProgress leaves the
     * header visible and shimmering; Success shows the formatted totalAvgSum (null if absent) and
     * makes a tap reload the totals.
     */
    override fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState) {
        bindingHeader?.root?.isVisible = state !is BaseAnalyticsViewModel.HeaderUIState.Error
        (bindingHeader?.ivIcon as? CounterBlockView)?.toggleShimmering(state is BaseAnalyticsViewModel.HeaderUIState.InProgress)
        if (state is BaseAnalyticsViewModel.HeaderUIState.Success) {
            (bindingHeader?.ivIcon as? CounterBlockView)?.setValue(model.totalAvgSum?.let { it.format() })
            (bindingHeader?.ivIcon as? CounterBlockView)?.setOnClickListener { model.loadTotals() }
        }
    }
}
