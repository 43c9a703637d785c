package com.telravia.mobile.presentation.main.analytics.delegates

import androidx.fragment.app.Fragment
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment

/**
 * The switcher of an order widget: a tap opens the picker of what the widget's switch shows
 * (managers, sites or the period). A picked value goes into the widget's order filter, handed to
 * [onFilterChanged] with whether the host is an edit screen.
 */
class SelectOrderFilterDelegate(
    val fragment: Fragment,
    key: String,
    val getFilter: () -> Filter?,
    val onFilterChanged: (Filter, Boolean) -> Unit,
    selectRangeDate: SelectDateRangeDelegate,
) {
    val selectDateRangeDelegate: SelectDateRangeDelegate = selectRangeDate

    private val isEditMode: Boolean = fragment is BaseEditAnalyticsWidgetFragment<*, *>

    private val orderFilter: OrderFilter get() = getFilter() as? OrderFilter ?: OrderFilter()

    val selectManagerDelegate = SelectManagerDelegate(fragment, key, { orderFilter.user }, { users: List<*>? ->
        onFilterChanged(orderFilter.copy(user = users?.filterIsInstance<User.Set1>()), isEditMode)
    })

    val selectSiteDelegate = SelectSiteDelegate(fragment, key, { orderFilter.site }, { sites: List<*>? ->
        onFilterChanged(orderFilter.copy(site = sites?.filterIsInstance<Site>()), isEditMode)
    })

    /** Opens the picker of [switch]; a widget whose switch shows nothing has none. */
    fun onSwitchClick(switch: AnalyticsSwitch?) {
        when (switch) {
            AnalyticsSwitch.Order.MANAGER, AnalyticsSwitch.StatusGroups.MANAGER -> selectManagerDelegate.onManagerClick()
            AnalyticsSwitch.Order.SITE, AnalyticsSwitch.StatusGroups.SITE -> selectSiteDelegate.onSiteClick()
            AnalyticsSwitch.Order.PERIOD, AnalyticsSwitch.StatusGroups.PERIOD -> selectDateRangeDelegate.onSelectClick()
            else -> Unit
        }
    }
}
