package com.telravia.mobile.presentation.main.analytics.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.viewbinder.AnalyticsOrderViewBinder
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM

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

    /** Opens the order the widget asked for, in the place of the screen that holds the card. */
    fun onOpenOrder(event: Event<Order.Set3>) {
        if (event.handled) return
        event.handled = true
        val order = OrderFragment().apply {
            arguments = bundleOf("KEY_ARGS_ORDER_VM" to OrderVM.Args(event.value.id, null, ""))
        }
        holdFragment.parentFragmentManager.replace(R.id.fcv_main, order, null)
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        recyclerView.adapter = listAdapter
        (listItemViewBinder as? AnalyticsOrderViewBinder)?.let { binder ->
            binder.onItemClickListener = { order -> (model as? BaseOrdersListAnalyticsViewModel)?.onOrderClick(order) }
        }
        model.onChartStateChanged.observe(holdFragment.viewLifecycleOwner) { state ->
            binding.shimmerChart.isVisible = state is BaseAnalyticsViewModel.ChartUIState.InProgress
            recyclerView.isVisible = state is BaseAnalyticsViewModel.ChartUIState.Success
            if (state is BaseAnalyticsViewModel.ChartUIState.Success) {
                val items = (state.data as? List<*>).orEmpty().filterNotNull()
                (listItemViewBinder as? ListAware)?.onListChanged(items)
                listAdapter.submitList(items)
            }
        }
    }
}

/** A row binder that draws each row against the whole list (bars scaled to the longest one). */
interface ListAware {
    /** The rows about to be shown, before any of them is bound. */
    fun onListChanged(items: List<Any>)
}
