/*
 * Keeps an editable task filter, starting from the one in the saved-state args, and after each
 * change republishes it and reloads the number of matching tasks. Picker results arrive through
 * onFragmentResult, which edits the performers, status or term and then calls
 * checkCountNShowFilter, while applyFilter swaps in a whole filter. Each count runs as a coroutine
 * job that the next request cancels, so only the latest filter reports. The count state goes from
 * Loading to a FilterResult text, on errors too.
 */
package com.telravia.mobile.presentation.main.tasks.filter

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.TaskConstants
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.task.TaskTerm
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.userpager.UserPagerFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

class TaskFilterVM(
    private val application: Application,
    logExceptionUseCase: LogExceptionUseCase,
    private val taskRepository: TaskRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(logExceptionUseCase),
    FragmentResultGenericListener<TaskConstants.TaskFilterRequestKey> {

    /**
     * Kept so loadCount can cancel the running count first; otherwise a slower older request could
     * overwrite the newer result.
     */
    private var taskJob: Job? = null

    /**
     * The "args" entry is required; the result handlers then assign into this filter object's
     * properties.
     */
    private val args: Args = savedStateHandle.getOrThrow("args")
    private var filter: TaskFilter = args.filter

    private val taskFilterStateLiveData = MutableLiveData<TaskFilterState>()
    val onTaskFilterStateLiveData: LiveData<TaskFilterState> = taskFilterStateLiveData

    private val changeResultLiveData = MutableLiveData<Unit>()
    val onChangeResultLiveData: LiveData<Unit> = changeResultLiveData

    private val filterLiveData = MutableLiveData<TaskFilter>()
    val onChangeFilterLiveData: LiveData<TaskFilter> = filterLiveData

    private val showPerformersLiveData = MutableLiveData<Unit>()
    val onShowPerformersLiveData: LiveData<Unit> = showPerformersLiveData

    private val showStatusesLiveData = MutableLiveData<Unit>()
    val onShowStatusesLiveData: LiveData<Unit> = showStatusesLiveData

    private val pickRangeDateLiveData = MutableLiveData<Unit>()
    val onPickRangeDateLiveData: LiveData<Unit> = pickRangeDateLiveData

    private val pickSimpleExtraLiveData = MutableLiveData<Unit>()
    val onPickSimpleExtraLiveData: LiveData<Unit> = pickSimpleExtraLiveData

    /**
     * Publishes the starting filter and starts the first count as soon as the view model exists.
     */
    init {
        checkCountNShowFilter()
    }

    fun applyFilter(filter: TaskFilter?) {
        // A null filter resets everything to a default TaskFilter().
        this.filter = filter ?: TaskFilter()
        checkCountNShowFilter()
    }

    private fun checkCountNShowFilter() {
        filterLiveData.value = filter
        loadCount()
    }

    /**
     * Every caller shown uses the default delay of 0, so the request starts at once.
     */
    private fun loadCount(delayMillis: Long = 0) {
        taskJob?.cancel()
        taskFilterStateLiveData.value = TaskFilterState.Loading

        taskJob = launchWithExceptionHandler {
            delay(delayMillis)
            // Only totalCount is read from the result.
            val taskConnection = taskRepository.tasks(filter, null, null, 0)
            val count = taskConnection.totalCount
            // A missing total shows the unknown-error text and skips formatting.
            if (count == null) {
                taskFilterStateLiveData.value = TaskFilterState.FilterResult(
                    text = application.getString(R.string.unknown_error)
                )
                return@launchWithExceptionHandler
            }
            // With count 3 the plural for 3 tasks is inserted into all_filter_show; with 0 or less
            // the not_found text is shown.
            val orderCountString =
                if (count > 0) application.getString(
                    R.string.all_filter_show,
                    application.resources.getQuantityString(R.plurals.all_tasks, count, count)
                ) else application.getString(R.string.not_found)

            taskFilterStateLiveData.value =
                TaskFilterState.FilterResult(text = orderCountString)
        }
    }

    /**
     * Any exception from the count job is logged and replaces Loading with the load-error text.
     */
    override fun onCoroutineException(throwable: Throwable) {
        logExceptionUseCase.log(throwable)
        taskFilterStateLiveData.value = TaskFilterState.FilterResult(
            text = application.getString(R.string.load_data_error)
        )
    }

    override fun onFragmentResult(bundle: Bundle, requestKey: TaskConstants.TaskFilterRequestKey) {
        when (requestKey) {
            // The pickers answer under the PICK_TASK_* keys they were opened with.
            TaskConstants.TaskFilterRequestKey.PERFORMERS, TaskConstants.TaskFilterRequestKey.PICK_TASK_PERFORMERS -> {
                val entitySet = UserPagerFragment.getSelectedEntities(bundle)
                // Each payload is cast to AbstractUser; an empty selection stores null rather than
                // an empty list.
                val performers = entitySet.map { it.payload as AbstractUser }
                if (performers.isNotEmpty()) {
                    filter.performers = performers
                } else {
                    filter.performers = null
                }
                checkCountNShowFilter()
            }
            TaskConstants.TaskFilterRequestKey.STATUS, TaskConstants.TaskFilterRequestKey.PICK_TASK_STATUS -> {
                val selectedExtras =
                    bundle.getParcelableArrayList<Extra>("result.selectedItems") ?: return
                // Extra ids are read as TaskStatus names; an id that matches no name makes valueOf
                // throw IllegalArgumentException.
                updateStatus(selectedExtras.map { TaskStatus.valueOf(it.id) })
            }
            TaskConstants.TaskFilterRequestKey.DEADLINE, TaskConstants.TaskFilterRequestKey.PICK_TASK_TERM -> {
                val selectedItems =
                    SimpleExtraPickerVM.getSelectedItems<TaskTerm>(bundle)
                // No selection falls back to TaskTerm.ALL; with several selections only the first
                // is used.
                val term = selectedItems?.firstOrNull() ?: TaskTerm.ALL
                filter.term = term
                checkCountNShowFilter()
            }
        }
    }

    /**
     * Only one status is kept: [A, B] stores A, while null or an empty list clears it.
     */
    fun updateStatus(list: List<TaskStatus>?) {
        if (list.isNullOrEmpty()) {
            filter.status = null
        } else {
            filter.status = list[0]
        }
        checkCountNShowFilter()
    }


    /**
     * Parcelable so it can be stored in SavedStateHandle under "args".
     */
    @Parcelize
    class Args(
        val filter: TaskFilter,
        val orderId: String?,
        val requestKey: String,
    ) : Parcelable

    /**
     * What the count area shows: Loading while a request runs, then one text for a count, an empty
     * result or an error.
     */
    sealed interface TaskFilterState {
        object Loading : TaskFilterState
        data class FilterResult(val text: String) : TaskFilterState
    }
}
