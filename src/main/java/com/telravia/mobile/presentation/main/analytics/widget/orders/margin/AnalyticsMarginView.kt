/*
 * Shows the margin widget of the analytics screen on the shared sales view base, with its own view
 * model and legend adapter. A header counter holds the total margin, and tapping it opens the
 * order list with the current filter. Tapping a chart point opens a popup with that point's date,
 * margin and a button that opens the orders the point counts. Filter switching goes through a
 * delegate built when the view is attached, and the order list opens only when the view model
 * emits on its order-list event.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.margin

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
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.HeaderUIState
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter.Item
import com.telravia.mobile.presentation.main.analytics.toStr
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.model.MarginChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.Hilt_AnalyticsSalesView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.viewbinder.AnalyticsSalesLegendViewBinder

class AnalyticsMarginView : Hilt_AnalyticsSalesView<AnalyticsMarginViewModel> {

    override val modelClass: Class<AnalyticsMarginViewModel> = AnalyticsMarginViewModel::class.java

    override val legendAdapter: ListAdapter<*, *> by lazy {
        SimpleAdapter(
            AnalyticsSalesLegendViewBinder(
                onLegendUpdated = ::onLegendUpdated,
                onLegendItemClicked = ::onLegendItemClicked
            )
        )
    }

    /**
     * Property initializers run after the superclass constructor, so binding already exists when
     * the header is inflated into its header container.
     */
    private val bindingHeader = MergeHeaderButtonViewBinding.inflate(LayoutInflater.from(context), binding.clAnalyticsHeader)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null || h == null) return
        // Only this entry type carries the filter and data the popup needs, so other entries are
        // ignored.
        if (e !is MarginChartData.Entry) return
        // The popup is placed at the highlight's pixel position within the chart container, and
        // its button opens the orders filtered to that point.
        showPopup(
            items = listOf(
                Item.Header(text = e.filter.createdAt?.toStr()),
                Item.Data(name = holdFragment.getString(R.string.amount_orders), value = e.entry.margin.format()),
                Item.Divider,
                Item.Button(btnTextResId = R.string.goto_orders)
            ),
            anchor = binding.flChartContainer,
            x = h.xPx.toInt(),
            y = h.yPx.toInt(),
            onClick = { model.openOrderList(filter = e.filter) }
        )
    }

    override fun onViewAttached(fragmentView: View) {
        super.onViewAttached(fragmentView)
        (bindingHeader?.ivIcon as? CounterBlockView)?.setDescription(context.getString(R.string.total_margin))
        // The filter is read from the model on each call rather than captured here, so the
        // delegate always sees the latest one; a chosen filter goes back through updateFilter.
        val delegate = SelectOrderFilterDelegate(
            fragment = holdFragment,
            key = model.widget.id.toString(),
            getFilter = { model.filter as OrderFilter },
            onFilterChanged = { filter, _ -> model.updateFilter(filter) },
            selectRangeDate = selectRangeDate
        )
        binding.tvAnalyticsSwitcher.setOnClickListener {
            delegate.onSwitchClick(model.widget.switchKey)
        }
        // Observing with the fragment's view lifecycle stops delivery once the fragment view is
        // destroyed.
        model.onOpenOrderList.observe(holdFragment.viewLifecycleOwner) {
            onOpenOrderList(it)
        }
    }

    override fun updateStateHeader(state: HeaderUIState) {
        // The header is hidden only on Error and shimmers only while InProgress.
        bindingHeader?.root?.isVisible = state !is HeaderUIState.Error
        (bindingHeader?.ivIcon as? CounterBlockView)?.toggleShimmering(isShimmer = state is HeaderUIState.InProgress)
        when (state) {
            is HeaderUIState.Success -> {
                (bindingHeader?.ivIcon as? CounterBlockView)?.setValue(value = model.totalMargin?.let { it.format() })
                (bindingHeader?.ivIcon as? CounterBlockView)?.setOnClickListener {
                    // The filter is read when tapped, so the latest filter is used.
                    model.openOrderList(filter = model.filter as OrderFilter)
                }
            }

            is HeaderUIState.InProgress -> Unit
            is HeaderUIState.Error -> Unit
        }
    }
}
