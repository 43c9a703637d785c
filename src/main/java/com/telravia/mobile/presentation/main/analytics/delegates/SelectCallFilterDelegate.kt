package com.telravia.mobile.presentation.main.analytics.delegates

import androidx.fragment.app.Fragment
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.filter.CallStatisticsFilter
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment

/**
 * The switcher of a calls widget: a tap opens the picker of what the widget's switch shows
 * (managers or the period). Picked managers go into the widget's call-statistics filter, handed to
 * [onFilterChanged] with whether the host is an edit screen.
 */
class SelectCallFilterDelegate(
    val fragment: Fragment,
    key: String,
    val getFilter: () -> Filter?,
    val onFilterChanged: (Filter, Boolean) -> Unit,
    selectRangeDate: SelectDateRangeDelegate,
) {
    val selectDateRangeDelegate: SelectDateRangeDelegate = selectRangeDate

    private val isEditMode: Boolean = fragment is BaseEditAnalyticsWidgetFragment<*, *>

    private val callsFilter: CallStatisticsFilter get() = getFilter() as? CallStatisticsFilter ?: CallStatisticsFilter()

    val selectManagerDelegate = SelectManagerDelegate(fragment, key, { callsFilter.manager }, { users: List<*>? ->
        onFilterChanged(callsFilter.copy(manager = users?.filterIsInstance<User.Set1>()), isEditMode)
    })

    /** Opens the picker of [switch]; a widget whose switch shows nothing has none. */
    fun onSwitchClick(switch: AnalyticsSwitch?) {
        when (switch) {
            AnalyticsSwitch.CallsByManager.MANAGER, AnalyticsSwitch.CallsByType.MANAGER -> selectManagerDelegate.onManagerClick()
            AnalyticsSwitch.CallsByManager.PERIOD, AnalyticsSwitch.CallsByType.PERIOD -> selectDateRangeDelegate.onSelectClick()
            else -> Unit
        }
    }
}
