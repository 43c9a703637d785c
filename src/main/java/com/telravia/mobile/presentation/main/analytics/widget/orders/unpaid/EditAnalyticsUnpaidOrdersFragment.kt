/*
 * Sets up the editing screen for the unpaid-orders widget on top of the shared order-widget edit
 * fragment. It supplies the screen's view model, a preview widget view, the description text and
 * the Order switch type, and it lists the filter inputs.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsView
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment.Period
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment.Site
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class EditAnalyticsUnpaidOrdersFragment :
    BaseEditOrderAnalyticsWidgetFragment<EditAnalyticsUnpaidOrdersViewModel, AnalyticsSwitch.Order>() {

    override val model: EditAnalyticsUnpaidOrdersViewModel by viewModels()

    /**
     * Lazy, so requireContext runs only on first access, once the fragment has a context.
     */
    override val widgetView: BaseAnalyticsView<*> by lazy {
        AnalyticsUnpaidOrdersView(
            context = requireContext()
        )
    }

    override val widgetDescriptionResId = R.string.analytics_edit_unpaid_orders_description

    override val switchClass: KClass<AnalyticsSwitch.Order> = AnalyticsSwitch.Order::class

    /**
     * The inputs appear in this list order; the two Site entries differ only by their integer, as
     * do the two Period entries.
     */
    override fun createInputs() = listOf(
        Site(this, 2),
        Site(this, 0),
        Period(this, 0),
        Period(this, 1)
    )
}
