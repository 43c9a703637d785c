/*
 * Drives a paged task list that is either the root Tasks section or a list scoped to one order or
 * customer. The filter comes from the screen arguments or from the filter repository and is
 * exposed as currentFilter. loadListResults and loadSearchResults build Pagers whose factories
 * record the newest TasksPagingSource, so later edits and invalidations reach the source that is
 * live. Results from child screens come back through onFragmentResult keyed by RequestKey.
 * Navigation, toasts and results for the opener go out as Event values in LiveData.
 */
package com.telravia.mobile.presentation.main.tasks

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.UpdateItem
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.FilterRepositoryImpl
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.task.TaskAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.utils.PreferenceUtils
import com.telravia.mobile.presentation.main.base.SearchableListFragmentVM
import com.telravia.mobile.presentation.main.base.delegates.sorting.CachingCustomFieldsDelegate
import com.telravia.mobile.presentation.main.base.delegates.sorting.SortingDelegate
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField
import com.telravia.mobile.presentation.main.tasks.delegates.TaskBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import com.telravia.mobile.presentation.main.tasks.filter.TaskFilterFragment
import com.telravia.mobile.presentation.main.tasks.filter.TaskFilterVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import com.telravia.mobile.presentation.main.chats.items.ListItem
import kotlinx.parcelize.Parcelize

/**
 * Implements FragmentResultGenericListener over RequestKey and the bottom-sheet menu contract, so
 * the menu delegate created below calls back into onTaskCompleteToggled with this view model.
 */
@HiltViewModel
class TasksListVM @Inject constructor(
    val filterRepository: FilterRepository,
    val taskRepository: TaskRepository,
    val isFrozenAccountUseCase: IsFrozenAccountUseCase,
    val preferenceUtils: PreferenceUtils,
    val isEntityActionGrantedUseCase: IsEntityActionGrantedUseCase,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
    cachingCustomFieldsDelegateFactory: CachingCustomFieldsDelegate.Factory,
    sortingDelegateFactory: SortingDelegate.Factory,
    taskBottomSheetMenuDelegateFactory: TaskBottomSheetMenuDelegate.Factory,
) : SearchableListFragmentVM(handle, leuc),
    FragmentResultGenericListener<TasksListVM.RequestKey>,
    TaskBottomSheetMenuDelegate.TaskBottomSheetMenuVM {

    /**
     * [isRoot]: the list is the Tasks section itself (app bar, grid and settings); otherwise it lists
     * the tasks of [order], [customerIdName] or [customerCorporateIdName] and answers under
     * [requestKey].
     */
    @Parcelize
    data class Args(
        val isRoot: Boolean,
        val requestKey: String = "",
        val order: Order.Set4? = null,
        val customerIdName: Customer.Set4? = null,
        val customerCorporateIdName: CustomerCorporate.Set4? = null,
        val analyticsSceneId: String? = null,
        val inputFilter: TaskFilter? = null,
        val isCreateAvaliable: Boolean = true,
    ) : Parcelable {
        val customer: Customer.Set4? get() = customerIdName
        val customerCorporate: CustomerCorporate.Set4? get() = customerCorporateIdName
    }


    /* Pagination for main list */
    var currentPagingSource: TasksPagingSource? = null
    /**
     * Search results use their own source, so setIsCompleted patches this one as well, and the
     * toggled row matches in both lists.
     */
    var currentSearchPagingSource: TasksPagingSource? = null
    /**
     * Holds at most one running open/close job per task id, so a later toggle of the same task can
     * cancel the earlier one.
     */
    val editTaskJobs: MutableMap<String, Job> = mutableMapOf()

    /**
     * Read when the view model is built, and declared before customFilter, which reads it in its
     * initializer. Kotlin runs property initializers in declaration order.
     */
    val args: Args = handle.getOrThrow("args")

    /**
     * Carries TASK_CREATED or TASK_CHANGED to the screen that opened this list. The key and bundle
     * extensions at the end turn each event into a fragment result.
     */
    val _fragmentResultLiveData: MutableLiveData<Event<ResultKey>> = MutableLiveData()
    val fragmentResultLiveData: LiveData<Event<ResultKey>> = _fragmentResultLiveData

    /**
     * Used both for a new task (null id, CREATE_TASK key) and for opening an existing row
     * (SINGLE_TASK_CHANGED key).
     */
    val openTask: MutableLiveData<Event<TaskVM.Args>> = MutableLiveData()
    val onOpenTask: LiveData<Event<TaskVM.Args>> = openTask

    val openFilter: MutableLiveData<Event<TaskFilterVM.Args>> = MutableLiveData()
    val onOpenFilter: LiveData<Event<TaskFilterVM.Args>> = openFilter

    val showToast: MutableLiveData<Event<Toast.Args>> = MutableLiveData()
    val onShowToast: LiveData<Event<Toast.Args>> = showToast

    //region FILTER
    val customFilter: MutableStateFlow<TaskFilter>? =
        (args.inputFilter
            ?: args.order?.let { TaskFilter(orderId = it.id) }
            ?: args.customer?.let { TaskFilter(customer = it.id) }
            ?: args.customerCorporate?.let { TaskFilter(customer = it.id) })?.let {
            // The first non-null source wins: inputFilter, then order, then customer, then
            // corporate customer. Both customer kinds fill the same customer field, so a corporate
            // customer with id X gives TaskFilter(customer = X). A root list with none of these
            // gets null here and falls back to the repository.
            MutableStateFlow(
                it
            )
        }

    /**
     * The cast requires the injected repository to be FilterRepositoryImpl, or a
     * ClassCastException is thrown. buildCurrentFilter is only reached when customFilter is null.
     */
    override val currentFilter: StateFlow<TaskFilter?> by lazy {
        customFilter
            ?: (filterRepository as FilterRepositoryImpl).buildCurrentFilter(this@TasksListVM)
    }

    /**
     * Reading currentFilter here forces the lazy value during construction, after customFilter and
     * before the delegates below exist.
     */
    val currentFilterLiveData = currentFilter.asLiveData(viewModelScope.coroutineContext)
    //endregion

    //region CUSTOM FIELDS
    val customFieldsDelegate: CachingCustomFieldsDelegate =
        cachingCustomFieldsDelegateFactory.createDelegate(
            customFieldOwner = SortingFieldOwner.ORDER,
            taskVM = this,
            handle = handle
        )
    //endregion

    //region SORTING
    override val sortingDelegate: SortingDelegate =
        sortingDelegateFactory.createDelegate(
            SortingFieldOwner.TASK,
            this,
            handle
        )
    //endregion

    //region BOTTOM SHEET MENU
    val bottomSheetMenuDelegate: TaskBottomSheetMenuDelegate =
        taskBottomSheetMenuDelegateFactory.createDelegate(this, handle)
    //endregion

    val _displayVariantLiveData: MutableLiveData<Int> =
        handle.getLiveData(
            "KEY_STATE_DISPLAY_VARIANT",
            preferenceUtils.sharedPreferences.getInt(
                "com.telravia.mobile.display_tasks",
                0
            )
        )
    /**
     * A value kept in saved state survives recreation and wins. Otherwise the stored preference is
     * used, with 0 as the default. onGridClicked updates both.
     */
    val displayVariantLiveData: LiveData<Int> = _displayVariantLiveData

    var expandedTaskId: String? = handle.get<String>("KEY_STATE_EXPANDED_TASK_ID")

    /**
     * Checks TASK_EDIT against the action list carried by the task itself.
     */
    fun isTaskEditAllowed(task: Task.Set2): Boolean {
        return isEntityActionGrantedUseCase.execute(TaskAction.TASK_EDIT, task.actions)
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {

            RequestKey.CREATE_TASK -> {
                // Tells the opener first, then invalidates. The Pager then calls its factory,
                // which replaces currentPagingSource with a fresh source.
                _fragmentResultLiveData.value =
                    ResultKey.buildResult(ResultKey.TASK_CREATED)

                currentPagingSource?.invalidate()
            }

            RequestKey.TASK_FILTER -> {
                with(TaskFilterFragment) {
                    setFilter(result.getParcelable(KEY_RESULT))
                }
            }

            RequestKey.SINGLE_TASK_CHANGED -> {
                // The task screen reports the edited id under this key. Without an id, nothing is
                // refreshed.
                val updatedTaskId = result.getString("result.updatedTaskId")

                if (updatedTaskId == null) return

                // Fetches the full task again and replaces only its row instead of reloading the
                // whole list.
                launchWithExceptionHandler {
                    val updatedTask = taskRepository.task(
                        id = updatedTaskId
                    )

                    // Only the main-list source is patched here. The row is rebuilt as Task.Set2
                    // from the fetched task under the same id.
                    currentPagingSource?.mutate(UpdateItem(updatedTaskId, null) {
                        Task.Set2.fromSet1(
                            updatedTaskId,
                            updatedTask
                        )
                    })
                }
            }

            RequestKey.PICK_SORTING -> {
                val sortingResult: PresentationSortingField? = PresentationSortingField.getResult(result)

                // The picked field, which may be null, goes to the delegate before the invalidate,
                // so the new source is built after the sorting has changed.
                sortingDelegate.setSortingField(sortingResult)
                currentPagingSource?.invalidate()
            }
        }
    }

    override suspend fun loadListResults(requestArgs: Any?): Flow<PagingData<ListItem>> {
        // Ten items per page. cachedIn keeps loaded pages in viewModelScope so a re-collecting
        // screen does not refetch them.
        return Pager(PagingConfig(pageSize = 10)) {
            // The factory runs again after each invalidate, so currentPagingSource always points
            // at the newest source. Any requestArgs that is not a TaskFilter or null fails the
            // cast.
            TasksPagingSource(taskRepository, requestArgs as TaskFilter?, null).also { currentPagingSource = it }
        }.flow.map { it.asTaskListItems() }.cachedIn(viewModelScope)
    }

    override fun loadSearchResults(searchText: String): Flow<PagingData<Any>> {
        return Pager(PagingConfig(pageSize = 10)) {
            // Search passes no filter, only the text. The flow is cast to the base class's Any
            // element type.
            TasksPagingSource(taskRepository, null, searchText).also { currentSearchPagingSource = it }
        }.flow.map { it.asTaskListItems() }.cachedIn(viewModelScope) as Flow<PagingData<Any>>
    }

    override fun onCoroutineException(throwable: Throwable) {
        // The base handling runs first, then the same throwable becomes an error toast.
        super.onCoroutineException(throwable)

        val errorMessage = throwable.toErrorMessage()

        showToast.post(
            Toast.Args(
                type = Toast.Action.ERROR,
                text = errorMessage,
            )
        )
    }

    fun onFilterSettingsClicked() {

        // With no current filter, the filter screen opens on an empty TaskFilter. this.args is the
        // screen arguments, not this local.
        val args = TaskFilterVM.Args(
            filter = currentFilter.value ?: TaskFilter(),
            orderId = this.args.order?.id,
            requestKey = RequestKey.TASK_FILTER.name
        )

        openFilter.post(args)
    }


    fun onNewTaskClicked() {

        // A frozen account cannot create tasks: it shows a warning and navigation never happens.
        if (isFrozenAccountUseCase.execute()) {
            showToastEvent.value = Event(
                Toast.Args(
                    type = Toast.Action.WARNING,
                    text = App.APPLICATION.getString(R.string.frozen_account_system_is_frozen)
                )
            )
            return
        }

        // A null id opens the task screen in creation mode. The CREATE_TASK key makes its result
        // invalidate this list.
        val taskVMArgs = TaskVM.Args(
            null,
            order = args.order,
            customer = args.customer,
            customerCorporate = args.customerCorporate,
            requestKey = RequestKey.CREATE_TASK.name,
        )
        openTask.post(taskVMArgs)
    }

    /**
     * Sets filter to [currentFilter]
     */
    fun setFilter(filter: TaskFilter?) {
        // An unchanged filter is ignored, so the list is not filtered again for the same value.
        if (filter == currentFilter.value) {
            return
        }

        if (filter != null) {
            // A scoped list only replaces its own flow. A root list saves the filter for
            // SavedFilterType.TASKS, and a null filter clears that saved filter.
            customFilter?.let { it.value = filter }
                ?: (filterRepository as FilterRepositoryImpl).updateFilter(filter, SavedFilterType.TASKS)
        } else {
            (filterRepository as FilterRepositoryImpl).clearFilter(SavedFilterType.TASKS)
        }
    }

    fun setIsCompleted(task: Task.Set2, isCompleted: Boolean) {
        // Without edit permission the toggle is dropped silently.
        if (!isTaskEditAllowed(task)) {
            return
        }

        // A quick second toggle of the same task cancels its earlier coroutine, so that result cannot
        // overwrite the row after the newer one; another task's toggle goes on.
        editTaskJobs[task.id]?.cancel()
        // The job is stored under the task id before it runs, so a second toggle can find and
        // cancel it.
        editTaskJobs[task.id] = launchWithExceptionHandler {
            val updatedTask = taskRepository.openCloseTask(task.id, isCompleted)

            // The opener is told about the change before the rows are patched.
            _fragmentResultLiveData.value = ResultKey.buildResult(ResultKey.TASK_CHANGED)

            // The lambda rebuilds the row from the server response under the existing row's id.
            currentPagingSource?.mutate(UpdateItem(task.id, null) { Task.Set2.fromSet1(it.id, updatedTask) })

            currentSearchPagingSource?.mutate(UpdateItem(task.id, null) {
                Task.Set2.fromSet1(
                    it.id,
                    updatedTask
                )
            })
        }
    }

    /** A tap on a row opens the task. */
    fun onTaskClicked(task: Task.Set2) {
        // The SINGLE_TASK_CHANGED key routes the task screen's result back to the single-row
        // refresh in onFragmentResult.
        openTask.post(TaskVM.Args(task.id, args.order, args.customer, args.customerCorporate, RequestKey.SINGLE_TASK_CHANGED.name))
    }

    /** A long tap on a row shows the task's menu. */
    fun onTaskLongClicked(task: Task.Set2) {
        bottomSheetMenuDelegate.showTaskMenu(task)
    }

    /**
     * Menu toggles go through the same permission check and job handling as row toggles.
     */
    override fun onTaskCompleteToggled(task: Task.Set2, isCompleted: Boolean) = setIsCompleted(task, isCompleted)

    /** Switches between the two display variants and keeps the choice for the next start. */
    fun onGridClicked() {
        // Flips between 0 and 1: 0 gives 1 and 1 gives 0. A null value counts as 0, and any other
        // stored value, for example 2, gives 0.
        val variant = if ((_displayVariantLiveData.value ?: 0) == 0) 1 else 0
        // Saved to preferences for the next start. Setting the value below also updates the
        // saved-state entry, since that LiveData comes from getLiveData.
        preferenceUtils.sharedPreferences.edit().putInt("com.telravia.mobile.display_tasks", variant).apply()
        _displayVariantLiveData.value = variant
    }

    /** A chosen filter template becomes the current filter; none clears it. */
    fun applyFilter(template: FilterTemplate?) {
        // A template whose filter is not a TaskFilter fails the cast. A null template clears the
        // filter.
        setFilter(template?.filter as TaskFilter?)
    }

    /** What this list tells the screen that opened it. */
    enum class ResultKey {
        TASK_CREATED, TASK_CHANGED;

        companion object {
            /**
             * Wraps the key as a one-time event for fragmentResultLiveData.
             */
            fun buildResult(key: ResultKey): Event<ResultKey> = Event(key)
        }
    }

    /**
     * Each name is passed to child screens as their requestKey string and comes back to
     * onFragmentResult as this enum.
     */
    enum class RequestKey {

        CREATE_TASK, TASK_FILTER, SINGLE_TASK_CHANGED, PICK_SORTING
    }

}

/** The fragment-result key of a list result: the result's name. */
val Event<TasksListVM.ResultKey>.key: String get() = value.name

/** The fragment-result bundle of a list result. */
val Event<TasksListVM.ResultKey>.bundle: Bundle get() = bundleOf(value.name to true)
