/*
 * Opens a single-choice picker listing every chart type and writes the chosen type back through
 * the setChartType callback. onSelectClick builds the picker arguments with the current type
 * preselected, then swaps in the picker fragment. The result returns to onFragmentResult through a
 * listener registered in init under the same key.
 */
package com.telravia.mobile.presentation.main.analytics.delegates

import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsWidget.ChartType
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.extras.toExtra

class SelectChartTypeDelegate(
    private val fragment: BaseEditAnalyticsWidgetFragment<*, *>,
    private val getChartType: () -> ChartType?,
    private val setChartType: (ChartType) -> Unit,
) : FragmentResultListener {

    /**
     * The key is built from two constants only, so every instance of this delegate listens on the
     * same key.
     */
    private val uniqueRequestKey =
        REQUEST_KEY_CHART_TYPE + "EDIT_WIDGET_DELEGATE_REQUEST_KEY"

    init {
        // The key must be registered before onSelectClick opens the picker. Otherwise the picker's
        // result would have no listener to reach.
        fragment.parentFragmentManager.setFragmentResultListener(uniqueRequestKey, fragment, this)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == uniqueRequestKey) {
            // Only the first selected payload is used. A null or empty selection calls nothing.
            val selectedChartTypes =
                SimpleExtraPickerVM.getResultExtras(result)?.map { it.payload as ChartType }
            val newChartType = selectedChartTypes?.firstOrNull()
            if (newChartType != null) {
                setChartType(newChartType)
            }
        }
    }

    fun onSelectClick() {
        val currentType = getChartType()
        // If no type is set yet, the list is empty, so the picker opens with nothing preselected.
        val selectedChartTypes =
            currentType?.toExtra()?.let { mutableListOf(it) } ?: mutableListOf()

        // multiSelect is false and every ChartType value is offered, which is why the result
        // handler takes just the first payload.
        val args = ExtraPickerArgs(
            multiSelect = false,
            canAddManual = false,
            hideSearchWhenEmpty = false,
            selectedPayloads = selectedChartTypes,
            allPayloads = ChartType.values().map { it.toExtra() },
            requestKey = uniqueRequestKey,
            title = R.string.analytics_chart_type_header
        )

        // The picker takes the place of what is in the R.id.fcv_main container of the parent
        // fragment manager, using the project's replace extension.
        fragment.parentFragmentManager.replace(R.id.fcv_main, SimpleExtraPickerVM.newInstance(args), null)
    }


    companion object {
        private const val REQUEST_KEY_CHART_TYPE = "REQUEST_KEY_CHART_TYPE"
    }
}
