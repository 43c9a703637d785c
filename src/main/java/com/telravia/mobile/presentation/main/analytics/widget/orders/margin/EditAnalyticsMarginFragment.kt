package com.telravia.mobile.presentation.main.analytics.widget.orders.margin

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment.Period
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment.Site
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

/** Edit screen of the margin widget: its inputs, with the widget itself as a preview. */
@AndroidEntryPoint
class EditAnalyticsMarginFragment : Hilt_EditAnalyticsMarginFragment<EditAnalyticsMarginViewModel, AnalyticsSwitch.Order>() {

    override val model: EditAnalyticsMarginViewModel by viewModels()

    override val switchClass: KClass<AnalyticsSwitch.Order> = AnalyticsSwitch.Order::class

    override val widgetDescriptionResId: Int = R.string.analytics_edit_margin_description

    /** Lazy because requireContext() throws until the fragment is attached. */
    override val widgetView: AnalyticsMarginView by lazy { AnalyticsMarginView(requireContext()) }

    override fun createInputs() = listOf(
        Site(this, 2),
        Site(this, 0),
        Period(this, 0),
        Period(this, 1),
    )
}
