package com.telravia.mobile.presentation.main.analytics.base

import android.view.View
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.analytics.delegates.SelectManagerDelegate

/**
 * Edit screen of a calls widget: besides the period, the managers whose calls count. Its
 * [Manager] row also serves the dialog widgets, whose filter keeps managers and channels.
 */
abstract class BaseEditCallsAnalyticsWidgetFragment<VM : BaseEditAnalyticsWidgetViewModel, Switch : AnalyticsSwitch> :
    BaseEditAnalyticsWidgetFragment<VM, Switch>() {

    /**
     * Type 0: the managers of a calls widget; 1: the managers of a dialogs widget; 2: the channels
     * of a dialogs widget (shown here; they are picked in the widget's own filter).
     */
    class Manager(fragment: BaseEditAnalyticsWidgetFragment<*, *>?, type: Int = 0) : Input(fragment, type) {

        constructor(type: Int) : this(null, type)

        private val selectManagerDelegate: SelectManagerDelegate by lazy {
            SelectManagerDelegate(requireFragment, "EDIT_WIDGET_DELEGATE_REQUEST_KEY$type", { managers() }, { users: List<*>? ->
                setManagers(users?.filterIsInstance<User.Set1>())
                requireFragment.updateInputs()
            })
        }

        private fun managers(): List<User.Set1>? = when (val filter = requireFragment.widgetModel.filter) {
            is CallStatisticsFilter -> filter.manager
            is AnalyticsChatsFilter -> filter.managers
            else -> null
        }

        private fun setManagers(users: List<User.Set1>?) {
            val widgetModel = requireFragment.widgetView.model
            when (val filter = requireFragment.widgetModel.filter) {
                is CallStatisticsFilter -> widgetModel.updateFilter(filter.copy(manager = users))
                is AnalyticsChatsFilter -> widgetModel.updateFilter(filter.copy(managers = users))
                else -> Unit
            }
        }

        override fun createView(): View {
            val context = requireFragment.requireContext()
            val label = context.getString(if (type == 2) R.string.messages_channels else R.string.manager)
            return TelraviaInputLayout(context, null, TelraviaInputLayout.Config(TelraviaInputLayout.Type.PICKER, label)).apply {
                if (this@Manager.type != 2) {
                    // Built now, so that its result listener is registered while the screen is created.
                    val delegate = selectManagerDelegate
                    setOnClickListener { delegate.onManagerClick() }
                }
            }
        }

        override fun update() {
            val text = when (val filter = requireFragment.widgetModel.filter) {
                is CallStatisticsFilter -> filter.managersSimple
                is AnalyticsChatsFilter -> if (type == 2) filter.channelsSimple else filter.managersSimple
                else -> null
            }
            (view as TelraviaInputLayout).setTextQuietly(text)
        }
    }
}
