/*
 * Draws a chart card that shows, for each performer, how many dialogs are overdue and how many are
 * not. A tap on a bar opens a popup with that performer's two counts and their sum. A header above
 * the list shows three counters, taken from the view model once the header state is Success. The
 * switcher label opens a filter picker through SelectDialogFilterDelegate, which writes the chosen
 * value back with model.setFilter.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.databinding.ViewCountBinding
import com.telravia.mobile.presentation.app.model.getName
import com.telravia.mobile.presentation.main.analytics.base.AnalyticsListView
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.HeaderUIState
import com.telravia.mobile.presentation.main.analytics.delegates.SelectDialogFilterDelegate
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model.OverdueDialogsByUserChartItem
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.viewbinder.AnalyticsOverdueDialogsByUserViewBinder
import dagger.hilt.android.AndroidEntryPoint

/**
 * The two constructors cover creation from code and inflation from XML with attributes.
 */
@AndroidEntryPoint
class AnalyticsOverdueDialogsByUserView : AnalyticsListView<AnalyticsOverdueDialogsByUserViewModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The binder receives a tap callback that builds the popup rows in a fixed order: performer
     * name, non-overdue (green dot), overdue (red dot), a divider, the total, then a margin. The
     * total is computed here as the sum, so 3 overdue and 5 non-overdue shows "8".
     */
    override val listItemViewBinder by lazy {
        AnalyticsOverdueDialogsByUserViewBinder(
            context,
            // Shows the non-overdue / overdue / total breakdown for the tapped bar
            { barView: View, chartItem: OverdueDialogsByUserChartItem ->
                showPopup(
                    listOf(
                        AnalyticsPopupAdapter.Item.Header(chartItem.performer.getName()),
                        AnalyticsPopupAdapter.Item.Data(
                            name = holdFragment.getString(R.string.analytics_dialogs_non_overdue_header),
                            value = chartItem.nonOverdueCount.toString(),
                            iconId = R.drawable.circle_green,
                        ),
                        AnalyticsPopupAdapter.Item.Data(
                            name = holdFragment.getString(R.string.analytics_dialogs_overdue_header),
                            value = chartItem.overdueCount.toString(),
                            iconId = R.drawable.circle_red,
                        ),
                        AnalyticsPopupAdapter.Item.Divider,
                        AnalyticsPopupAdapter.Item.Data(
                            name = holdFragment.getString(R.string.analytics_dialogs_total_header),
                            value = (chartItem.overdueCount + chartItem.nonOverdueCount).toString(),
                        ),
                        AnalyticsPopupAdapter.Item.Margin,
                    ),
                    barView
                )
            },
        )
    }
    /**
     * Lazy, so the legend (what the bars' two colours stand for) is built when the card first
     * shows it.
     */
    override val legendAdapter by lazy {
        LegendAdapter(context)
    }
    /**
     * Gives the base class the class object of this view's own view model type.
     */
    override val modelClass: Class<AnalyticsOverdueDialogsByUserViewModel>
        get() = AnalyticsOverdueDialogsByUserViewModel::class.java

    /**
     * This runs as a property initializer during construction, so it inflates the count header
     * into binding.clAnalyticsHeader once, before any header state arrives.
     */
    private val bindingHeader = ViewCountBinding.inflate(LayoutInflater.from(context), binding.clAnalyticsHeader)

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // A new delegate is built on every attach. getFilter is a lambda, so it reads model.filter
        // when the picker opens rather than when the view attaches. The widget id, turned into a
        // string, is the key for this widget's filter.
        val delegate = SelectDialogFilterDelegate(
            fragment = holdFragment,
            key = model.widget.id.toString(),
            getFilter = { model.filter },
            onFilterChanged = { key, value -> model.setFilter(key, value) },
            selectRangeDate = selectRangeDate,
        )
        // Setting the listener again on each attach replaces the old one, so only the newest
        // delegate handles clicks.
        binding.tvAnalyticsSwitcher.setOnClickListener {
            // Opens the picker of what the widget's switch shows (managers, channels or period).
            delegate.onSwitchClick(model.widget.switchKey)
        }
    }

    override fun updateStateHeader(state: HeaderUIState) {
        // The header is hidden only on Error. It stays visible while InProgress, with all three
        // counters shimmering.
        bindingHeader.root.isVisible = state !is HeaderUIState.Error

        (bindingHeader.btnCountRemove as CounterBlockView).toggleShimmering(state is HeaderUIState.InProgress)
        (bindingHeader.btnCountDecrease as CounterBlockView).toggleShimmering(state is HeaderUIState.InProgress)
        (bindingHeader.btnCountIncrease as CounterBlockView).toggleShimmering(state is HeaderUIState.InProgress)
        // Values are written only on Success, so during loading the counters keep their old text
        // under the shimmer. The mapping is: btnCountRemove shows the total, btnCountDecrease
        // shows non-overdue, and btnCountIncrease shows overdue. All three are disabled, so they
        // only display values.
        if (state is HeaderUIState.Success) {
            (bindingHeader.btnCountRemove as CounterBlockView).setValue(model.dialogsTotal.toString())
            (bindingHeader.btnCountRemove as CounterBlockView).isEnabled = false

            (bindingHeader.btnCountDecrease as CounterBlockView).setValue(model.dialogsNonOverdue.toString())
            (bindingHeader.btnCountDecrease as CounterBlockView).isEnabled = false

            (bindingHeader.btnCountIncrease as CounterBlockView).setValue(model.dialogsOverdue.toString())
            (bindingHeader.btnCountIncrease as CounterBlockView).isEnabled = false
        }
    }
}
