/*
 * Edit screen for the expired-orders widget. It supplies the base fragment with its view model,
 * the order switch type, a description string, a preview widget view and the list of editable
 * inputs.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.expired

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class EditAnalyticsExpiredOrderFragment :
    Hilt_EditAnalyticsExpiredOrderFragment<EditAnalyticsExpiredOrdersViewModel, AnalyticsSwitch.Order>() {
    /**
     * Scoped to this fragment, so it is recreated with a new fragment instance.
     */
    override val model: EditAnalyticsExpiredOrdersViewModel by viewModels()
    override val switchClass: KClass<AnalyticsSwitch.Order> = AnalyticsSwitch.Order::class
    override val widgetDescriptionResId: Int = R.string.analytics_edit_expired_orders_description
    /**
     * Lazy, because requireContext() fails until the fragment is attached.
     */
    override val widgetView: AnalyticsExpiredOrdersView by lazy { AnalyticsExpiredOrdersView(requireContext(), null) }

    override fun createInputs() = listOf(
        Site(2),
        Site(0),
        Period(0),
        Period(1)
    )
}
