package com.telravia.mobile.presentation.main.analytics.widget.orders.sales.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsLegendItemBinding
import com.telravia.mobile.presentation.main.analytics.model.AnalyticsLineChartValues

/**
 * A legend row of an order line chart (sales, income, average sale, margin): a check box showing
 * whether the line is drawn, and the line's name. A tap shows or hides the line
 * ([onLegendItemClicked] with its index), then [onLegendUpdated] redraws the chart.
 */
class AnalyticsSalesLegendViewBinder(
    private val onLegendUpdated: () -> Unit,
    private val onLegendItemClicked: (Int) -> Unit,
) : ViewBindingViewBinder<AnalyticsLineChartValues.LegendItem, ItemAnalyticsLegendItemBinding>() {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemAnalyticsLegendItemBinding.inflate(inflater, parent)

    override fun bind(binding: ItemAnalyticsLegendItemBinding, item: AnalyticsLineChartValues.LegendItem) {
        val check = binding.legendCheck.root as CompoundButton
        check.setOnCheckedChangeListener(null)
        check.isChecked = item.isVisible
        binding.legendDescription.text = item.label
        val toggle = {
            onLegendItemClicked(item.index)
            onLegendUpdated()
        }
        check.setOnCheckedChangeListener { _, _ -> toggle() }
        binding.root.setOnClickListener { toggle() }
    }

    override fun areItemsTheSame(oldItem: AnalyticsLineChartValues.LegendItem, newItem: AnalyticsLineChartValues.LegendItem) =
        oldItem.index == newItem.index

    override fun areContentsTheSame(oldItem: AnalyticsLineChartValues.LegendItem, newItem: AnalyticsLineChartValues.LegendItem) =
        oldItem == newItem
}
