package com.telravia.mobile.presentation.main.analytics.base

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Bar`

/**
 * A row of a bar-chart widget (overdue dialogs by user or channel, calls by manager): the subclass
 * draws the row's name, total and bar segments ([bindNormalized]) at [widthDividedPoint] pixels a
 * unit, the same for every row so that the bars compare: the longest bar (the rows' largest
 * count) takes [BAR_WIDTH_SHARE] of the screen's width. A tap on a row opens [popup] at its total.
 */
abstract class BaseBarChartViewBinder<T : `IChartData$Item$Bar`, B : ViewBinding>(
    private val popup: (View, T) -> Unit,
) : ViewBindingViewBinder<T, B>() {

    /** Pixels a unit of the bars, worked out for the row being bound. */
    @JvmField
    var widthDividedPoint: Float = 0f

    /** Draws [item] into [binding] at [widthDividedPoint]. */
    abstract fun bindNormalized(binding: B, item: T)

    /** The view showing the row's total, where the popup opens. */
    abstract fun getTotalView(binding: B): AppCompatTextView

    override fun bind(binding: B, item: T) {
        val screenWidth = binding.root.resources.displayMetrics.widthPixels
        widthDividedPoint = if (item.maxCount > 0) screenWidth * BAR_WIDTH_SHARE / item.maxCount else 0f
        bindNormalized(binding, item)
        binding.root.setOnClickListener { popup(getTotalView(binding), item) }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    private companion object {
        const val BAR_WIDTH_SHARE = 0.6f
    }
}
