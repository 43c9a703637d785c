/*
 * Widget view for overdue dialogs grouped by channel, built on the generic analytics tasks view
 * with its own view model class. List rows are bound with a ChannelViewCallback that holds this
 * view, so tapping a row opens a popup through it. A header with a totals counter is inflated into
 * the base layout's header container and redrawn by updateStateHeader from the view model's header
 * state. onViewAttached wires the switcher button to a filter-selection delegate.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.telravia.mobile.databinding.FilterFieldTagsBinding
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.SelectDialogFilterDelegate
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.viewbinder.AnalyticsOverdueDialogsByChannelViewBinder
import com.telravia.mobile.presentation.main.analytics.widget.tasks.Hilt_AnalyticsTasksView

class AnalyticsOverdueDialogsByChannelView : Hilt_AnalyticsTasksView<AnalyticsOverdueDialogsByChannelViewModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override val listItemViewBinder: AnalyticsOverdueDialogsByChannelViewBinder by lazy {
        // Lazy, so the callback gets this view only when the binder is first used.
        AnalyticsOverdueDialogsByChannelViewBinder(ChannelViewCallback(this))
    }

    override val legendAdapter: ChartLegendAdapter by lazy { ChartLegendAdapter() }


    /**
     * Inflated as the view is constructed, into the header container from the base binding.
     */
    private val bindingHeader = FilterFieldTagsBinding.inflateWithTotals(LayoutInflater.from(context), binding.clAnalyticsHeader)
    override val modelClass: Class<AnalyticsOverdueDialogsByChannelViewModel>
        get() = AnalyticsOverdueDialogsByChannelViewModel::class.java

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // A new delegate is made on each attach; its lambdas read model.filter and call
        // model.setFilter when invoked, so they always act on the current filter.
        val delegate = SelectDialogFilterDelegate(holdFragment, model.widget.id.toString(), { model.filter },
            { filter, checked -> model.setFilter(filter, checked) }, selectRangeDate)
        binding.tvAnalyticsSwitcher.setOnClickListener { delegate.onSwitchClick(model.widget.switchKey) }
    }

    override fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState) = with(bindingHeader) {
        // Hidden only on Error; it stays visible during loading so the shimmer shows.
        root.isVisible = state !is BaseAnalyticsViewModel.HeaderUIState.Error
        (btnAttachedTags as CounterBlockView).toggleShimmering(state is BaseAnalyticsViewModel.HeaderUIState.InProgress)
        // Only Success writes the overdue total. Other states keep the last value, and the counter
        // is disabled so it cannot be tapped.
        when(state) {
            is BaseAnalyticsViewModel.HeaderUIState.Success -> {
                (btnAttachedTags as CounterBlockView).setValue(model._dialogsOverdue.toString())
                (btnAttachedTags as CounterBlockView).isEnabled = false
            }
            else -> {}
        }
    }
}
