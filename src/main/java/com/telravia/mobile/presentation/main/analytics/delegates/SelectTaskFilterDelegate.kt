package com.telravia.mobile.presentation.main.analytics.delegates

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.R
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.analytics.base.BaseEditAnalyticsWidgetFragment
import com.telravia.mobile.presentation.main.extras.toExtra
import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerArgs
import com.telravia.mobile.presentation.main.extras.refactor.custom.users.UsersPickerVM

/**
 * The switcher of the tasks widget: a tap opens the performers picker or the period picker, as the
 * widget's switch says. Picked performers go into the widget's task filter, handed to
 * [onFilterChanged] with whether the host is an edit screen.
 */
class SelectTaskFilterDelegate(
    val fragment: Fragment,
    key: String,
    val getFilter: () -> Filter?,
    val onFilterChanged: (Filter, Boolean) -> Unit,
    selectRangeDate: SelectDateRangeDelegate,
) {
    val selectDateRangeDelegate: SelectDateRangeDelegate = selectRangeDate

    private val isEditMode: Boolean = fragment is BaseEditAnalyticsWidgetFragment<*, *>

    private val taskFilter: TaskFilter get() = getFilter() as? TaskFilter ?: TaskFilter()

    val selectPerformerDelegate = SelectPerformerDelegate(fragment, key, { taskFilter.performers }, { performers ->
        onFilterChanged(taskFilter.copy(performers = performers), isEditMode)
    })

    /** Opens the picker of [switch]; a widget whose switch shows nothing has none. */
    fun onSwitchClick(switch: AnalyticsSwitch?) {
        when (switch) {
            AnalyticsSwitch.Tasks.MANAGER -> selectPerformerDelegate.onPerformersClick()
            AnalyticsSwitch.Tasks.PERIOD -> selectDateRangeDelegate.onSelectClick()
            else -> Unit
        }
    }

    /**
     * Opens the users picker for a task filter's performers, under a key built from [requestId]
     * ("Tasks" gives "REQUEST_KEY_PERFORMER_ANALYTICSTasks"). Performers that are groups stay in the
     * filter; the picked users replace the users among them.
     */
    class SelectPerformerDelegate(
        val fragment: Fragment,
        requestId: String,
        val getPerformers: () -> List<AbstractUser>?,
        val setPerformers: (List<AbstractUser>?) -> Unit,
    ) : FragmentResultListener {

        val uniqueRequestKey = "REQUEST_KEY_PERFORMER_ANALYTICS$requestId"

        init {
            fragment.parentFragmentManager.setFragmentResultListener(uniqueRequestKey, fragment, this)
        }

        override fun onFragmentResult(requestKey: String, result: Bundle) {
            if (requestKey != uniqueRequestKey) return
            val users = UsersPickerVM.getResult(result).orEmpty()
            val current = getPerformers()
            if (users == current?.filterIsInstance<User.Set1>().orEmpty()) return
            val groups = current?.filterNot { it is User.Set1 }.orEmpty()
            setPerformers((groups + users).ifEmpty { null })
        }

        fun onPerformersClick() {
            val selected = getPerformers()?.filterIsInstance<User.Set1>()?.map { it.toExtra() }?.toMutableList() ?: mutableListOf()
            val args = ExtraPickerArgs(
                requestKey = uniqueRequestKey,
                fragmentTitle = R.string.managers,
                listSelected = selected,
                isMultiSelect = true,
            )
            fragment.parentFragmentManager.replace(R.id.fcv_main, UsersPickerVM.newInstance(args), null)
        }
    }
}
