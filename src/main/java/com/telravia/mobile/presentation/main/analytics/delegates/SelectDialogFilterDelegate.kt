package com.telravia.mobile.presentation.main.analytics.delegates

import androidx.fragment.app.Fragment
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment

/**
 * The switcher of a dialogs widget: a tap opens the picker of what the widget's switch shows
 * (managers, channels or the period). A picked value goes into the widget's chats filter, handed to
 * [onFilterChanged] with whether the host is an edit screen.
 */
class SelectDialogFilterDelegate(
    val fragment: Fragment,
    key: String,
    val getFilter: () -> Filter?,
    val onFilterChanged: (Filter, Boolean) -> Unit,
    selectRangeDate: SelectDateRangeDelegate,
) {
    val selectDateRangeDelegate: SelectDateRangeDelegate = selectRangeDate

    private val isEditMode: Boolean = fragment is BaseEditAnalyticsWidgetFragment<*, *>

    private val chatsFilter: AnalyticsChatsFilter get() = getFilter() as? AnalyticsChatsFilter ?: AnalyticsChatsFilter()

    val selectManagerDelegate = SelectManagerDelegate(fragment, key, { chatsFilter.managers }, { users: List<*>? ->
        onFilterChanged(chatsFilter.copy(managers = users?.filterIsInstance<User.Set1>()), isEditMode)
    })

    val selectChannelsDelegate = SelectChannelsDelegate(fragment, key, { chatsFilter.channels }, { channels ->
        onFilterChanged(chatsFilter.copy(channels = channels), isEditMode)
    })

    /** Opens the picker of [switch]; a widget whose switch shows nothing has none. */
    fun onSwitchClick(switch: AnalyticsSwitch?) {
        when (switch) {
            AnalyticsSwitch.DlgConversion.MANAGER,
            AnalyticsSwitch.OverdueDialogsByUser.MANAGER,
            AnalyticsSwitch.OverdueDialogsByChannel.MANAGER -> selectManagerDelegate.onManagerClick()

            AnalyticsSwitch.DlgConversion.CHANNEL,
            AnalyticsSwitch.OverdueDialogsByUser.CHANNEL,
            AnalyticsSwitch.OverdueDialogsByChannel.CHANNEL -> selectChannelsDelegate.onChannelsClick()

            AnalyticsSwitch.DlgConversion.PERIOD,
            AnalyticsSwitch.OverdueDialogsByUser.PERIOD,
            AnalyticsSwitch.OverdueDialogsByChannel.PERIOD -> selectDateRangeDelegate.onSelectClick()

            else -> Unit
        }
    }
}
