/*
 * Binds one CallsByManagerChartItem to a bar row: the manager's label, the total text, and a
 * stacked bar built from the item's types and counts by shared index. Each visible kind keeps its
 * own colour and its position in the list. The hidden kinds are summed into one grey segment at
 * the end. The popup callback is handed to the base class.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.manager.viewbinder

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsBarBinding
import com.telravia.mobile.presentation.main.analytics.base.BaseBarChartViewBinder
import com.telravia.mobile.presentation.main.analytics.view.HorizontalBarChartView
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model.CallsByManagerChartItem

/**
 * A bar row of the calls-by-manager widget: the manager's name, the calls in all, and one segment a
 * visible kind of call in that kind's colour (the hidden kinds together in grey). A tap opens
 * [popup] with the breakdown.
 */
class AnalyticsCallsByManagerViewBinder(
    popup: (View, CallsByManagerChartItem) -> Unit,
) : BaseBarChartViewBinder<CallsByManagerChartItem, ItemAnalyticsBarBinding>(popup) {

    /**
     * viewType is ignored: every row uses the same bar layout.
     */
    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemAnalyticsBarBinding.inflate(inflater, parent)

    override fun bindNormalized(binding: ItemAnalyticsBarBinding, item: CallsByManagerChartItem) {
        val context = binding.root.context
        binding.tvDescription.text = item.labelText
        binding.tvTotal.text = item.totalCount.toString()
        // Indices rather than types, so each count is read from typeCounts at the same position.
        val visible = item.types.indices.filter { item.types[it].isVisible }
        val other = item.types.indices.filterNot { item.types[it].isVisible }.sumOf { item.typeCounts[it] }
        // The grey segment is always appended, with 0 when every kind is visible. Example:
        // received and outgoing answered visible, missed and outgoing unanswered hidden, counts 5,
        // 2, 3, 1. This gives segments 5 and 3 in their colours and 3 in grey.
        val bars = visible.map { HorizontalBarChartView.BarData(item.typeCounts[it], ContextCompat.getColor(context, item.types[it].colorResId)) } +
            HorizontalBarChartView.BarData(other, ContextCompat.getColor(context, R.color.grey_900))
        // Animates only while the system has animators enabled, so not when animation scale is
        // switched off.
        binding.hbcvBar.setData(widthDividedPoint, bars, ValueAnimator.areAnimatorsEnabled())
    }

    override fun getTotalView(binding: ItemAnalyticsBarBinding): AppCompatTextView = binding.tvTotal
}
