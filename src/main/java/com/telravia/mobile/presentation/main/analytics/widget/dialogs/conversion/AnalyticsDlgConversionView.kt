package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.analytics.base.AnalyticsLineChartView
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.HeaderUIState
import com.telravia.mobile.presentation.main.analytics.delegates.SelectDialogFilterDelegate

/**
 * The dialog-to-sale conversion widget: the conversion per channel in each date chunk, the period's
 * conversion with its orders and dialogs in the header. The switcher opens the managers, channels
 * or period picker, as the widget's switch says.
 */
class AnalyticsDlgConversionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AnalyticsLineChartView<AnalyticsDlgConversionViewModel>(context, attrs) {

    override val modelClass: Class<AnalyticsDlgConversionViewModel> = AnalyticsDlgConversionViewModel::class.java

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        val delegate = SelectDialogFilterDelegate(
            holdFragment,
            model.widget.id.toString(),
            { model.filter },
            { filter, checked -> model.setFilter(filter, checked) },
            selectRangeDate,
        )
        binding.tvAnalyticsSwitcher.setOnClickListener { delegate.onSwitchClick(model.widget.switchKey) }
    }

    override fun updateStateHeader(state: HeaderUIState) {
        binding.tvAnalyticsDescriptionFilter.isVisible = state is HeaderUIState.Success
        if (state is HeaderUIState.Success) {
            binding.tvAnalyticsDescriptionFilter.text = context.getString(
                R.string.analytics_dlg_conversion_totals,
                model.conversionTotal,
                model.ordersTotal,
                model.dialogsTotal,
            )
        }
    }
}
