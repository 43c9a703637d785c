/*
 * Hooks the status-groups widget into the shared edit screen for order widgets. The base fragment
 * takes four things from here: the view model, the switch type, the description text and a preview
 * view. It builds its form from the list that createInputs returns.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment.Period
import com.telravia.mobile.presentation.main.analytics.base.BaseEditOrderAnalyticsWidgetFragment.Site
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

/** Edit screen of the status groups widget: its inputs, with the widget itself as a preview. */
@AndroidEntryPoint
class EditAnalyticsStatusGroupsFragment : BaseEditOrderAnalyticsWidgetFragment<EditAnalyticsStatusGroupsViewModel, AnalyticsSwitch.StatusGroups>() {

    /**
     * Scoped to this fragment by viewModels and created on first access.
     */
    override val model: EditAnalyticsStatusGroupsViewModel by viewModels()

    override val switchClass: KClass<AnalyticsSwitch.StatusGroups> = AnalyticsSwitch.StatusGroups::class

    override val widgetDescriptionResId: Int = R.string.analytics_edit_status_groups_description

    /**
     * Lazy because requireContext only works once the fragment is attached; the same instance then
     * serves as the preview.
     */
    override val widgetView: AnalyticsStatusGroupsView by lazy { AnalyticsStatusGroupsView(requireContext()) }

    /**
     * Two Site inputs come before two Period inputs; the second argument of each is an index that
     * the base classes interpret.
     */
    override fun createInputs() = listOf(
        Site(this, 2),
        Site(this, 0),
        Period(this, 0),
        Period(this, 1),
    )
}
