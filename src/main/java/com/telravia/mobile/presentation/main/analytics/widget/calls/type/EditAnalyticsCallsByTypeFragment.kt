/*
 * Configures the calls-by-type edit screen for its base fragment. It supplies the view model, the
 * switch type and the description string, a preview widget view, and three inputs: a Manager input
 * and two Period inputs with indices 0 and 1.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.type

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditCallsAnalyticsWidgetFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

/** Edit screen of the calls by type widget: its inputs, with the widget itself as a preview. */
@AndroidEntryPoint
class EditAnalyticsCallsByTypeFragment : BaseEditCallsAnalyticsWidgetFragment<EditAnalyticsCallsByTypeViewModel, AnalyticsSwitch.CallsByType>() {

    override val model: EditAnalyticsCallsByTypeViewModel by viewModels()

    override val switchClass: KClass<AnalyticsSwitch.CallsByType> = AnalyticsSwitch.CallsByType::class

    override val widgetDescriptionResId: Int = R.string.analytics_edit_calls_by_type_description

    /**
     * Built on first read with requireContext(), which throws IllegalStateException while the
     * fragment is not attached to a context.
     */
    override val widgetView: AnalyticsCallsByTypeView by lazy { AnalyticsCallsByTypeView(requireContext()) }

    override fun createInputs() = listOf(
        BaseEditCallsAnalyticsWidgetFragment.Manager(this),
        BaseEditAnalyticsWidgetFragment.Period(this, 0),
        BaseEditAnalyticsWidgetFragment.Period(this, 1),
    )
}
