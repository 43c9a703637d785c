package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.viewbinder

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
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model.OverdueDialogsByChannelChartItem

/**
 * A bar row of the overdue-dialogs-by-channel widget: the channel's name, its overdue dialogs and a
 * bar of one segment a visible manager (hidden managers together in grey), or one red segment when
 * the statistics don't split the channel by manager. A tap opens [popup] with the breakdown.
 */
class AnalyticsOverdueDialogsByChannelViewBinder(
    popup: (View, OverdueDialogsByChannelChartItem) -> Unit,
) : BaseBarChartViewBinder<OverdueDialogsByChannelChartItem, ItemAnalyticsBarBinding>(popup) {

    override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        ItemAnalyticsBarBinding.inflate(inflater, parent)

    override fun bindNormalized(binding: ItemAnalyticsBarBinding, item: OverdueDialogsByChannelChartItem) {
        val context = binding.root.context
        binding.tvDescription.text = item.labelText
        binding.tvTotal.text = item.count.toString()
        val bars = if (item.users.isEmpty()) {
            listOf(HorizontalBarChartView.BarData(item.count, ContextCompat.getColor(context, R.color.red_500)))
        } else {
            val visible = item.users.indices.filter { item.users[it].isVisible }
            val other = item.users.indices.filterNot { item.users[it].isVisible }.sumOf { item.userCounts[it] }
            visible.map { HorizontalBarChartView.BarData(item.userCounts[it], ContextCompat.getColor(context, item.users[it].colorResId)) } +
                HorizontalBarChartView.BarData(other, ContextCompat.getColor(context, R.color.grey_900))
        }
        binding.hbcvBar.setData(widthDividedPoint, bars, ValueAnimator.areAnimatorsEnabled())
    }

    override fun getTotalView(binding: ItemAnalyticsBarBinding): AppCompatTextView = binding.tvTotal
}
