package com.telravia.mobile.presentation.main.analytics.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder

/**
 * A widget card whose chart is a list: the rows the view model loads, each drawn by
 * [listItemViewBinder], in a list inside the card's chart container.
 */
abstract class AnalyticsListView<VM : BaseAnalyticsViewModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseAnalyticsView<VM>(context, attrs) {

    abstract val listItemViewBinder: ViewBindingViewBinder<*, *>

    private val listAdapter: SimpleAdapter by lazy { SimpleAdapter(listItemViewBinder) }

    private val recyclerView: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            binding.flChartContainer.addView(this)
        }
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        recyclerView.adapter = listAdapter
        model.onChartStateChanged.observe(holdFragment.viewLifecycleOwner) { state ->
            binding.shimmerChart.isVisible = state is BaseAnalyticsViewModel.ChartUIState.InProgress
            recyclerView.isVisible = state is BaseAnalyticsViewModel.ChartUIState.Success
            if (state is BaseAnalyticsViewModel.ChartUIState.Success) {
                listAdapter.submitList((state.data as? List<*>).orEmpty().filterNotNull())
            }
        }
    }
}
