/*
 * Shows the calls-by-type line chart under a header of five counters: one per call kind, plus the
 * total, keyed by null. On attach it labels the counters, wires the switcher to a filter delegate
 * that reads and writes the model's filter through lambdas, and observes the model's requests to
 * open the call list. updateStateHeader hides, shimmers or fills the counters from model.totals,
 * depending on the header state. onValueSelected turns a tapped point into a popup whose button
 * opens that point's calls. descriptionOf supplies the label of each kind to both the counters and
 * the popup.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.type

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentCustomersBinding
import com.telravia.mobile.model.analytics.AnalyticsCallType
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.presentation.app.fragment.SwitchingObserver
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.HeaderUIState
import com.telravia.mobile.presentation.main.analytics.delegates.SelectCallFilterDelegate
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.analytics.toStr
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.Hilt_AnalyticsSalesView

/**
 * The calls-by-type widget: a line per kind of call (received, missed, outgoing answered and
 * unanswered), the period's totals per kind in the header. A counter or a tapped point opens the
 * calls of that kind; the switcher opens the managers or period picker, as the widget's switch says.
 */
class AnalyticsCallsByTypeView : Hilt_AnalyticsSalesView<AnalyticsCallsByTypeViewModel> {

    constructor(context: Context) : super(context, 1)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 1)

    override val modelClass: Class<AnalyticsCallsByTypeViewModel> = AnalyticsCallsByTypeViewModel::class.java

    /** The calls header: its counters fill the binding's slots in layout order (see its inflate). */
    private val bindingHeader = FragmentCustomersBinding.inflate(LayoutInflater.from(context), binding.clAnalyticsHeader)

    /**
     * Lazy, so the casts run on first use; a header view that is not a CounterBlockView throws
     * ClassCastException there. The null key stands for all calls, and mapOf keeps this order when
     * iterated.
     */
    private val counters: Map<AnalyticsCallType?, CounterBlockView> by lazy {
        mapOf(
            AnalyticsCallType.MISSED to bindingHeader.appBarLayout as CounterBlockView,
            AnalyticsCallType.OUTGOING_ANSWERED to bindingHeader.rvCustomers as CounterBlockView,
            AnalyticsCallType.OUTGOING_UNANSWERED to bindingHeader.swipeToRefresh as CounterBlockView,
            AnalyticsCallType.RECEIVED to bindingHeader.vCustomersEmpty as CounterBlockView,
            null to bindingHeader.vCustomersProgress as CounterBlockView,
        )
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // Labels are set again on every attach, from the same strings the popup uses.
        counters.forEach { (type, counter) -> counter.setDescription(context.getString(descriptionOf(type))) }
        // The lambdas read model.filter at click time, so the picker starts from the current
        // filter and writes changes back through setFilter.
        val delegate = SelectCallFilterDelegate(
            holdFragment,
            model.widget.id.toString(),
            { model.filter },
            { filter, checked -> model.setFilter(filter, checked) },
            selectRangeDate,
        )
        binding.tvAnalyticsSwitcher.setOnClickListener { delegate.onSwitchClick(model.widget.switchKey) }
        // Bound to the fragment's view lifecycle, so the observer is removed when that view is
        // destroyed.
        model.onOpenCallList.observe(holdFragment.viewLifecycleOwner, SwitchingObserver(8, this))
    }

    override fun updateStateHeader(state: HeaderUIState) {
        // Only Error hides the header. InProgress keeps it visible, with the counters shimmering
        // over their previous values.
        bindingHeader.root.isVisible = state !is HeaderUIState.Error
        counters.values.forEach { it.toggleShimmering(state is HeaderUIState.InProgress) }
        if (state is HeaderUIState.Success) {
            counters.forEach { (type, counter) ->
                val total = if (type == null) model.totals.values.sum() else model.totals[type] ?: 0
                counter.setValue(total.toString())
                // Replaced on each Success. The null type opens the calls of every kind.
                counter.setOnClickListener { model.onOpenCallsClick(model.headerFilter, type) }
            }
        }
    }

    /** A tapped point shows its date and count; the popup's button opens those calls. */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        // Taps on points whose data is not a CallStatisticsFilter, or without a highlight, are
        // ignored.
        val filter = entry?.data as? CallStatisticsFilter ?: return
        highlight ?: return
        // The data set index is read as a position in enum order, the order in which the view
        // model builds its lines. An index out of range gives null, and with it the total label.
        val type = AnalyticsCallType.values().getOrNull(highlight.dataSetIndex)
        // The count is entry.y cut to an Int. The popup sits at the tapped pixel inside the chart
        // container, and its button opens calls for the point's own date filter.
        showPopup(
            listOf(
                AnalyticsPopupAdapter.Item.Header(filter.date?.toStr()),
                AnalyticsPopupAdapter.Item.Data(context.getString(descriptionOf(type)), entry.y.toInt().toString()),
                AnalyticsPopupAdapter.Item.Divider,
                AnalyticsPopupAdapter.Item.Button(R.string.goto_calls),
            ),
            binding.flChartContainer,
            highlight.xPx.toInt(),
            highlight.yPx.toInt(),
        ) { model.onOpenCallsClick(filter, type) }
    }

    /**
     * Exhaustive over the enum plus null, so a new call kind must get a label here.
     */
    private fun descriptionOf(type: AnalyticsCallType?): Int = when (type) {
        AnalyticsCallType.RECEIVED -> R.string.analytics_calls_received
        AnalyticsCallType.MISSED -> R.string.analytics_calls_missed
        AnalyticsCallType.OUTGOING_ANSWERED -> R.string.analytics_calls_outgoing
        AnalyticsCallType.OUTGOING_UNANSWERED -> R.string.analytics_calls_outgoing_unanswered
        null -> R.string.total_calls
    }
}
