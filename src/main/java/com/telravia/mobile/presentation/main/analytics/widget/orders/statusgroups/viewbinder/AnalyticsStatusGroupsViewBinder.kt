package com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.viewbinder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsBarBinding
import com.telravia.mobile.presentation.main.analytics.base.ListAware
import com.telravia.mobile.presentation.main.analytics.view.HorizontalBarChartView
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.model.StatusGroupChartItem

/**
 * A bar of the status-groups widget: the group's name, its order count, and a bar in the group's
 * colour. Bars are scaled to the group with most orders. A tap hands the
 * bar's view and item to [onBarClick] (the widget shows a popup there).
 */
class AnalyticsStatusGroupsViewBinder(
    private val onBarClick: (View, StatusGroupChartItem) -> Unit,
) : ViewBindingViewBinder<StatusGroupChartItem, ItemAnalyticsBarBinding>(), ListAware {

    /** The largest count of the bars shown, 1 at least. */
    private var maxCount: Int = 1

    override fun onListChanged(items: List<Any>) {
        maxCount = items.filterIsInstance<StatusGroupChartItem>().maxOfOrNull { it.count }?.coerceAtLeast(1) ?: 1
    }

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemAnalyticsBarBinding.inflate(inflater, parent)

    override fun bind(binding: ItemAnalyticsBarBinding, item: StatusGroupChartItem) {
        binding.tvDescription.text = item.statusGroup.name
        binding.tvTotal.text = item.count.toString()
        val widthPerOrder = binding.root.resources.displayMetrics.widthPixels * BAR_WIDTH_SHARE / maxCount
        binding.hbcvBar.setData(widthPerOrder, listOf(HorizontalBarChartView.BarData(item.count, colorOf(item))), false)
        binding.root.setOnClickListener { onBarClick(binding.hbcvBar, item) }
    }

    override fun areItemsTheSame(oldItem: StatusGroupChartItem, newItem: StatusGroupChartItem) =
        oldItem.statusGroup.id == newItem.statusGroup.id

    override fun areContentsTheSame(oldItem: StatusGroupChartItem, newItem: StatusGroupChartItem) = oldItem == newItem

    /** The group's icon colour as the CRM sends it ("#rrggbb"); grey when it can't be read. */
    private fun colorOf(item: StatusGroupChartItem): Int =
        runCatching { Color.parseColor(item.statusGroup.colors.icon) }.getOrDefault(Color.GRAY)

    private companion object {
        /** The widest bar takes this share of the screen's width. */
        const val BAR_WIDTH_SHARE = 0.6f
    }
}
