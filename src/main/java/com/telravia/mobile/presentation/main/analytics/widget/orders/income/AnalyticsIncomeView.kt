/*
 * Shows the income analytics widget on top of the sales widget's base view, with a header counter
 * for total income. Header states from the view model set the header's visibility, shimmer and
 * total. On attach, a filter delegate is wired to the switcher and an order-list event is
 * observed. Tapping a chart point opens a popup with its date and amount, which forwards the
 * chosen entry back to the view model.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.income

import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import com.telravia.mobile.presentation.app.utils.format
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding
import com.telravia.mobile.presentation.main.analytics.toStr
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.SelectOrderFilterDelegate
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter.Item
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.model.IncomeChartData
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.Hilt_AnalyticsSalesView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.viewbinder.AnalyticsSalesLegendViewBinder

class AnalyticsIncomeView : Hilt_AnalyticsSalesView<AnalyticsIncomeViewModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated into the header container at construction, so the header exists before
     * onViewAttached and updateStateHeader touch it.
     */
    val bindingHeader: MergeHeaderButtonViewBinding? =
        MergeHeaderButtonViewBinding.inflate(LayoutInflater.from(context), binding.clAnalyticsHeader)

    override val modelClass = AnalyticsIncomeViewModel::class.java

    /**
     * Lazy, so the adapter is built on first access, and its legend callbacks route to the base
     * view's handlers.
     */
    override val legendAdapter by lazy {
        SimpleAdapter(
            AnalyticsSalesLegendViewBinder(
                onLegendUpdated = ::onLegendUpdated,
                onLegendItemClicked = ::onLegendItemClicked
            )
        )
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        (bindingHeader?.ivIcon as? CounterBlockView)?.setDescription(context.getString(com.telravia.mobile.R.string.total_income))

        // getFilter is a lambda, so the delegate reads model.filter at call time rather than a
        // copy taken here; the second argument of onFilterChanged is ignored.
        val selectOrderFilterDelegate = SelectOrderFilterDelegate(
            fragment = holdFragment,
            key = model.widget.id.toString(),
            getFilter = { model.filter },
            onFilterChanged = { filter, _ -> model.updateFilter(filter) },
            selectRangeDate = selectRangeDate
        )
        binding.tvAnalyticsSwitcher.setOnClickListener {
            selectOrderFilterDelegate.onSwitchClick(model.widget.switchKey)
        }
        // Bound to the fragment's view lifecycle, so delivery stops once that view is destroyed.
        model.onOpenOrderList.observe(holdFragment.viewLifecycleOwner) {
            onOpenOrderList(it)
        }
    }

    /**
     * Error hides the header, and only InProgress shimmers. Only Success fills the total and sets
     * the help click, so an Error followed by a Success shows the header again with the value.
     */
    override fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState) {
        bindingHeader?.root?.isVisible = state !is BaseAnalyticsViewModel.HeaderUIState.Error
        (bindingHeader?.ivIcon as? CounterBlockView)?.toggleShimmering(state is BaseAnalyticsViewModel.HeaderUIState.InProgress)
        if (state is BaseAnalyticsViewModel.HeaderUIState.Success) {
            (bindingHeader?.ivIcon as? CounterBlockView)?.setValue(model.totalSum?.format())
            bindingHeader?.ivIcon?.setOnClickListener {
                model.onClickHelp()
            }
        }
    }

    override fun onValueSelected(entry: Entry?, h: Highlight?) {
        // Taps on null values or on entries that are not income entries are ignored.
        if (entry == null || h == null || entry !is IncomeChartData.Entry)
            return

        val itemList = listOf(
            Item.Header(entry.filter.createdAt?.toStr()),
            Item.Data(holdFragment.getString(com.telravia.mobile.R.string.amount_orders), entry.entry.money.format()),
            Item.Divider,
            Item.Button(com.telravia.mobile.R.string.goto_orders)
        )

        // The popup is placed at the highlight's pixel position inside the chart container; its
        // button hands the same entry to the view model.
        showPopup(
            items = itemList,
            anchor = binding.flChartContainer,
            x = h.xPx.toInt(),
            y = h.yPx.toInt(),
            onClick = {
                model.onIncomeItemClicked(entry)
            }
        )
    }
}
