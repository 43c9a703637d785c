/*
 * Hooks the tasks widget into the general edit screen rather than the order one, and createInputs
 * lists only Period inputs, no Site. The base fragment takes its model, switch type, description
 * and preview from here.
 */
package com.telravia.mobile.presentation.main.analytics.widget.tasks

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment.Period
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

/** Edit screen of the tasks widget: its inputs, with the widget itself as a preview. */
@AndroidEntryPoint
class EditAnalyticsTasksFragment : BaseEditAnalyticsWidgetFragment<EditAnalyticsTasksViewModel, AnalyticsSwitch.Tasks>() {

    /**
     * Scoped to this fragment by viewModels and created on first access.
     */
    override val model: EditAnalyticsTasksViewModel by viewModels()

    override val switchClass: KClass<AnalyticsSwitch.Tasks> = AnalyticsSwitch.Tasks::class

    override val widgetDescriptionResId: Int = R.string.analytics_edit_tasks_description

    /**
     * Lazy so it is built only once the fragment has a context.
     */
    override val widgetView: AnalyticsTasksView by lazy { AnalyticsTasksView(requireContext()) }

    override fun createInputs() = listOf(
        Period(this, 0),
        Period(this, 1),
    )
}
