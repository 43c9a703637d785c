/*
 * Edit screen for the calls-by-manager widget. It plugs its own view model, switch class and
 * description into the base edit fragment. The preview widget is created lazily by
 * WidgetPreviewInitializer with id 3. The editable inputs are one manager selector and two period
 * inputs.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditCallsAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.calls.WidgetPreviewInitializer
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass

@AndroidEntryPoint
class EditAnalyticsCallsByManagerFragment : Hilt_EditAnalyticsCallsByManagerFragment<EditAnalyticsCallsByManagerViewModel, AnalyticsSwitch.CallsByManager>() {

    /**
     * viewModels() scopes the model to this fragment, so it lasts across configuration changes and
     * is cleared along with the fragment.
     */
    override val model: EditAnalyticsCallsByManagerViewModel by viewModels()

    override val switchClass: KClass<AnalyticsSwitch.CallsByManager> = AnalyticsSwitch.CallsByManager::class

    override val widgetDescriptionResId = R.string.analytics_edit_calls_by_manager_description

    private val widgetViewDelegate = lazy(WidgetPreviewInitializer(3, this))

    override val widgetView
        get() = widgetViewDelegate.value as AnalyticsCallsByManagerView

    /**
     * The two Period inputs differ only by their 0 and 1 argument.
     */
    override fun createInputs() = listOf(
        BaseEditCallsAnalyticsWidgetFragment.Manager(this),
        BaseEditAnalyticsWidgetFragment.Period(this, 0),
        BaseEditAnalyticsWidgetFragment.Period(this, 1)
    )

}
