/*
 * Builds the edit screen of the income widget by filling in the hooks of
 * BaseEditOrderAnalyticsWidgetFragment: its view model, the order switch type, the description
 * string and a preview view, plus the site and period inputs.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.income

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment.Period
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment.Site
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

/** Edit screen of the income widget: its inputs, with the widget itself as a preview. */
@AndroidEntryPoint
class EditAnalyticsIncomeFragment : BaseEditOrderAnalyticsWidgetFragment<EditAnalyticsIncomeViewModel, AnalyticsSwitch.Order>() {

    /**
     * viewModels() scopes this to the fragment.
     */
    override val model: EditAnalyticsIncomeViewModel by viewModels()

    override val switchClass: KClass<AnalyticsSwitch.Order> = AnalyticsSwitch.Order::class

    override val widgetDescriptionResId: Int = R.string.analytics_edit_income_description

    /**
     * The view is created on first use, because requireContext throws before the fragment is
     * attached.
     */
    override val widgetView: AnalyticsIncomeView by lazy { AnalyticsIncomeView(requireContext()) }

    /**
     * Each call returns a new list, so each call builds new input objects: two Site inputs and two
     * Period inputs, each given this fragment.
     */
    override fun createInputs() = listOf(
        Site(this, 2),
        Site(this, 0),
        Period(this, 0),
        Period(this, 1),
    )
}
