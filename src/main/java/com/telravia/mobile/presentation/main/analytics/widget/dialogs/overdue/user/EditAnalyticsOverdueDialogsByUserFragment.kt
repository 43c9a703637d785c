/*
 * Hosts the settings screen for the overdue-dialogs-by-performer widget. The fragment gives the
 * base edit fragment the switch type, its view model, a preview widget view and a description
 * string. It also supplies the inputs the screen offers.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user

import androidx.fragment.app.viewModels
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsView
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.analytics.base.BaseEditCallsAnalyticsWidgetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAnalyticsOverdueDialogsByUserFragment :
    BaseEditAnalyticsWidgetFragment<EditAnalyticsOverdueDialogsByUserViewModel, AnalyticsSwitch.OverdueDialogsByUser>() {

    override val switchClass = AnalyticsSwitch.OverdueDialogsByUser::class
    override val model by viewModels<EditAnalyticsOverdueDialogsByUserViewModel>()
    /**
     * The view is lazy because requireContext() only works once the fragment is attached, and it
     * is built on first access.
     */
    override val widgetView: BaseAnalyticsView<*> by lazy {
        AnalyticsOverdueDialogsByUserView(requireContext())
    }
    override val widgetDescriptionResId = R.string.analytics_edit_overdue_dialogs_by_user_description

    /**
     * The list combines a Manager input, taken from the calls edit fragment, with two Period
     * inputs that differ only in their index argument.
     */
    override fun createInputs() = listOf(
        BaseEditCallsAnalyticsWidgetFragment.Manager(this, 1),
        BaseEditAnalyticsWidgetFragment.Period(this, 0),
        BaseEditAnalyticsWidgetFragment.Period(this, 1),
    )
}
