/*
 * Backs the corporate customer card screen. On creation it loads the customer, its first orders
 * and tasks, and its notes in parallel, and exposes them as LiveData together with visibility
 * flags for each section. The contact, company, address and note sections show when they have
 * items or when the customer may be edited. The order and task sections depend on the current
 * user's granted actions, which are read once at construction. Results from the screens it opens
 * come back through onFragmentResult, keyed by RequestKey, and trigger either a full reload or a
 * refresh of only the tasks or notes; orders refresh whenever the order repository's change flow
 * emits.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.utils.replace
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.R
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.data.repository.OrderRepositoryImpl
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.order.OrderChanged
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.orderby.TaskOrderBy
import com.telravia.mobile.model.orderby.TaskOrderByFields
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

class CustomerCorporateVM(
    handle: SavedStateHandle,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    val isCustomerActionGrantedUseCase: IsCustomerActionGrantedUseCase,
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    private val customerRepository: CustomerRepository,
    private val orderRepository: OrderRepository,
    private val taskRepository: TaskRepository,
    val iTasks: ITasks,
    val settingsRepository: SettingsRepository,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel(), FragmentResultGenericListener<Any> {

    /**
     * Read from the saved state under the property's own name, "args", so whoever opens this
     * screen must store Args under that key.
     */
    val args: Args = handle.getOrThrow<Args>(::args.name)
    /**
     * Fetched once at construction, so a later change to the base currency is not picked up by
     * this instance.
     */
    val defaultCurrencyCode = currencyCodeProvider.execute()

    /**
     * Kept so that initialize can ignore calls made while a load is still running.
     */
    private var initializeJob: Job? = null

    private val _customerCorporate =
        MutableLiveData<CustomerCorporate.Set1>()
    val customerCorporate = _customerCorporate

    /**
     * Each list follows the latest loaded customer; a null connection maps to null, which the
     * section flags below treat like an empty list.
     */
    val contacts = customerCorporate.map { it.contacts?.node }
    val companies = customerCorporate.map { it.companies?.node }
    val addresses = customerCorporate.map { it.addresses?.node }

    private var refreshOrdersJob: Job? = null

    private val _orders = MutableLiveData<List<*>>()
    val orders = _orders

    private var refreshTasksJob: Job? = null

    private val _tasks = MutableLiveData<List<*>>()
    val tasks = _tasks

    private var refreshNotesJob: Job? = null

    private val _notes = MutableLiveData<List<*>>()
    val notes = _notes

    /**
     * Derived from the loaded customer, so it has no value until the first load succeeds. The add
     * controls for contacts, companies, addresses and notes all share this one LiveData.
     */
    val isEditControlVisible = customerCorporate.map {
        isCustomerActionGrantedUseCase.isEditAllowed(it)
    }
    val isAddContactControlVisible = isEditControlVisible

    /**
     * Recomputed whenever either the contacts list or the add permission changes. For example, no
     * contacts but edit allowed gives true, while no contacts and no edit gives false. The
     * company, address and note flags below follow the same rule.
     */
    val isContactsSectionVisible = MediatorLiveData<Boolean>().apply {
        addSource(contacts) { value = !contacts.value.isNullOrEmpty() || isAddContactControlVisible.value == true }
        addSource(isAddContactControlVisible) { value = !contacts.value.isNullOrEmpty() || isAddContactControlVisible.value == true }
    }
    val isAddCompanyControlVisible = isAddContactControlVisible

    val isCompaniesSectionVisible = MediatorLiveData<Boolean>().apply {
        addSource(companies) { value = !companies.value.isNullOrEmpty() || isAddCompanyControlVisible.value == true }
        addSource(isAddCompanyControlVisible) { value = !companies.value.isNullOrEmpty() || isAddCompanyControlVisible.value == true }
    }
    val isAddAddressControlVisible = isAddCompanyControlVisible

    val isAddressesSectionVisible = MediatorLiveData<Boolean>().apply {
        addSource(addresses) { value = !addresses.value.isNullOrEmpty() || isAddAddressControlVisible.value == true }
        addSource(isAddAddressControlVisible) { value = !addresses.value.isNullOrEmpty() || isAddAddressControlVisible.value == true }
    }
    val isAddNoteControlVisible = isAddAddressControlVisible
    /**
     * These are plain booleans evaluated once at construction, unlike the LiveData flags above;
     * the orders and tasks sections show if the user can either view or create their items.
     */
    val canViewOrder = isMeActionGrantedUseCase.execute(GrantedAction.ORDER_VIEW)
    val isAddOrderControlVisible = isMeActionGrantedUseCase.execute(GrantedAction.ORDER_CREATE)
    val isAllOrdersControlVisible = canViewOrder
    val isOrdersSectionVisible = isAddOrderControlVisible || canViewOrder

    val isNotesSectionVisible = MediatorLiveData<Boolean>().apply {
        addSource(notes) { value = !notes.value.isNullOrEmpty() || isAddNoteControlVisible.value == true }
        addSource(isAddNoteControlVisible) { value = !notes.value.isNullOrEmpty() || isAddNoteControlVisible.value == true }
    }
    val canViewTask = isMeActionGrantedUseCase.execute(GrantedAction.TASK_VIEW)
    val isAddTaskControlVisible = isMeActionGrantedUseCase.execute(GrantedAction.TASK_CREATE)
    val isAllTasksControlVisible = canViewTask
    val isTasksSectionVisible = isAddTaskControlVisible || canViewTask

    /**
     * Stays null until initialize first runs; the screen switches between its loading, content and
     * retry views from this value.
     */
    private val _initializeState = MutableLiveData<InitializeState?>()
    val initializeState = _initializeState
    private val _isOrdersLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isOrdersLoadingIndicatorVisible = _isOrdersLoadingIndicatorVisible
    private val _isTasksLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isTasksLoadingIndicatorVisible = _isTasksLoadingIndicatorVisible
    private val _isNotesLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isNotesLoadingIndicatorVisible = _isNotesLoadingIndicatorVisible

    private val _result = MutableLiveData<Bundle>()
    val result = _result

    /**
     * Loading starts as soon as the view model is created. The order change collector then runs
     * until viewModelScope is cancelled and reloads the orders list on each emission.
     */
    init {
        initialize()
        viewModelScope.launch {
            observeOrderChanges { _: OrderChanged ->
                refreshOrders()
            }
        }
    }

    fun initialize() {
        // A second call while a load is active is dropped, so repeated fragment results do not
        // start overlapping loads; once that load ends, the next call starts a full reload.
        if (initializeJob?.isActive == true) return

        initializeJob = viewModelScope.launch {
            // A separate Job keeps a failed load from cancelling this coroutine, so the error reaches the catch below.
            val job = Job()
            val scope = CoroutineScope(coroutineContext + job)

            try {
                // All four requests start under the standalone job before any result is awaited.
                val refreshCustomerCorporateDeferred = scope.async { refreshCustomerCorporate() }
                val refreshOrdersDeferred = scope.async { refreshOrdersSuspending() }
                val refreshTasksDeferred = scope.async { refreshTasksSuspending() }
                val refreshNotesDeferred = scope.async { refreshNotesSuspending() }

                _initializeState.value = InitializeState(
                    isInitializeLoadingIndicatorVisible = true,
                )

                // Awaiting each in turn means the main view shows only after every request has
                // finished. A failure in any request cancels the shared job and its siblings, and
                // an await then throws into the catch below.
                refreshCustomerCorporateDeferred.await()
                refreshOrdersDeferred.await()
                refreshTasksDeferred.await()
                refreshNotesDeferred.await()

                // Copies the fresh state set above, so the retry fields keep their defaults and an
                // earlier error no longer shows.
                _initializeState.value = _initializeState.value?.copy(
                    isMainViewVisible = true,
                    isInitializeLoadingIndicatorVisible = false,
                )
            } catch (e: Exception) {
                // A failed load is logged and replaces the main view with a retry control whose
                // text comes from the exception; calling initialize again retries the whole load.
                logExceptionUseCase.log(e)
                _initializeState.value = _initializeState.value?.copy(
                    retryInitializeDescription = e.toErrorMessage(),
                    isMainViewVisible = false,
                    isInitializeLoadingIndicatorVisible = false,
                    isRetryInitializeControlVisible = true,
                )
            } finally {
                // The standalone job has no parent, so an outer cancellation does not reach it;
                // cancelling it here stops any request still running when this coroutine leaves.
                job.cancel()
            }
        }
    }

    /**
     * Setting the customer recomputes every list and visibility LiveData derived from it. The
     * value is assigned directly, which relies on resuming on the main thread as viewModelScope
     * does.
     */
    private suspend fun refreshCustomerCorporate() {
        _customerCorporate.value = customerRepository.customerCorporateSuspending(args.customerCorporateId)
    }

    /**
     * Without ORDER_VIEW no request is made and the list is emptied. Otherwise it fetches orders
     * filtered by this customer, with null and 10 as the remaining arguments; a null node throws,
     * and the caller logs that or shows the retry state.
     */
    private suspend fun refreshOrdersSuspending() {
        _orders.value = if (!canViewOrder) {
            emptyList<Any>()
        } else {
            orderRepository.ordersSet3(
                OrderFilter(customerCorporateId = args.customerCorporateId),
                null,
                10,
            ).node!!
        }
    }

    /**
     * Follows the same pattern as orders, gated by TASK_VIEW. It requests only this customer's
     * tasks with status PERFORMING, in ascending date-time order, with null and 10 as the last
     * arguments.
     */
    private suspend fun refreshTasksSuspending() {
        _tasks.value = if (!canViewTask) {
            emptyList<Any>()
        } else {
            taskRepository.tasks(
                TaskFilter(
                    customerId = args.customerCorporateId,
                    status = TaskStatus.PERFORMING,
                ),
                TaskOrderBy(Direction.ASC, TaskOrderByFields.DATETIME),
                null,
                10,
            ).node!!
        }
    }

    /**
     * Notes have no permission gate; the request passes true, this customer's id and 50.
     */
    private suspend fun refreshNotesSuspending() {
        _notes.value = customerRepository.customerNotes(true, args.customerCorporateId, 50).node!!
    }

    /**
     * Opens the order screen in the main container. Its Args carry null, this customer's id and
     * ADD_ORDER's name, the key the order screen reports back under.
     */
    fun onAddOrderClick(customerCorporateFragment: CustomerCorporateFragment) {
        val orderArgs = OrderVM.Args(null, args.customerCorporateId, RequestKey.ADD_ORDER.name)
        val orderFragment = OrderFragment()
        orderFragment.arguments = Bundle().apply {
            putParcelable("KEY_ARGS_ORDER_VM", orderArgs)
        }
        customerCorporateFragment.parentFragmentManager.replace(R.id.fcv_main, orderFragment, null)
    }

    fun onAddTaskClick(customerCorporateFragment: CustomerCorporateFragment) {
        // Does nothing until the customer has loaded, because the task arguments are built from
        // the loaded customer.
        val customerCorporate = _customerCorporate.value ?: return

        val taskArgs = TaskVM.Args(
            null,
            null,
            null,
            customerCorporate.toCustomerCorporateIdName(),
            RequestKey.ADD_TASK.name,
        )
        val taskPagerFragment = TaskPagerFragment()
        taskPagerFragment.arguments = bundleOf("args" to taskArgs)
        customerCorporateFragment.parentFragmentManager.replace(R.id.fcv_main, taskPagerFragment, null)
    }

    /** Runs [onChange] for every order created, changed or deleted while this collects. */
    private suspend fun observeOrderChanges(onChange: (OrderChanged) -> Unit) {
        (orderRepository as OrderRepositoryImpl).orderChangedFlow.collect { onChange(it) }
    }

    /**
     * Only RequestKey values are expected as keys, and each group reloads just what the returning
     * screen may have changed. UPDATE_CUSTOMER also publishes this customer's id through result
     * under "result.updatedCustomerCorporateId".
     */
    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        when (requestKey as RequestKey) {
            RequestKey.UPDATE_CUSTOMER -> {
                initialize()
                _result.value = bundleOf("result.updatedCustomerCorporateId" to args.customerCorporateId)
            }

            RequestKey.ADD_COMPANY,
            RequestKey.UPDATE_COMPANY,
            RequestKey.ADD_CONTACT,
            RequestKey.UPDATE_CONTACT,
            RequestKey.ADD_ADDRESS,
            RequestKey.UPDATE_ADDRESS,
            -> initialize()

            // Orders are refreshed through the order change events.
            RequestKey.ADD_ORDER,
            RequestKey.UPDATE_ORDER,
            RequestKey.DELETE_ORDER,
            -> Unit

            // Tasks and notes use refresh methods that skip the call while a refresh of the same
            // list is already running.
            RequestKey.ADD_TASK,
            RequestKey.UPDATE_TASK,
            RequestKey.MARK_TASK_AS_COMPLETED,
            -> refreshTasks()

            RequestKey.ADD_NOTE,
            RequestKey.UPDATE_NOTE,
            RequestKey.DELETE_NOTE,
            RequestKey.VIEW_NOTES,
            RequestKey.VIEW_NOTE,
            -> refreshNotes()
        }
    }

    /**
     * Unlike the task and note refreshes, a new order change cancels the running refresh and
     * starts over, so the list reflects the last change.
     */
    private fun refreshOrders() {
        refreshOrdersJob?.cancel()
        refreshOrdersJob = viewModelScope.launch {
            try {
                refreshOrdersSuspending()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    /**
     * Skipped while a previous notes refresh is still running. A failure is only logged, and the
     * list keeps its last value.
     */
    fun refreshNotes() {
        if (refreshNotesJob?.isActive == true) return

        refreshNotesJob = viewModelScope.launch {
            try {
                refreshNotesSuspending()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    /**
     * Same rules as refreshNotes: a call made during a running refresh is dropped, and errors are
     * only logged.
     */
    fun refreshTasks() {
        if (refreshTasksJob?.isActive == true) return

        refreshTasksJob = viewModelScope.launch {
            try {
                refreshTasksSuspending()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    /**
     * The keys the screens opened from the card report back under. VIEW_NOTES is the notes list,
     * which passes on the adds and edits made there.
     */
    enum class RequestKey {
        /**
         * This is the only key that both reloads the card and sets result.
         */
        UPDATE_CUSTOMER,
        ADD_COMPANY,
        UPDATE_COMPANY,
        ADD_CONTACT,
        UPDATE_CONTACT,
        ADD_ADDRESS,
        UPDATE_ADDRESS,
        ADD_ORDER,
        UPDATE_ORDER,
        DELETE_ORDER,
        ADD_TASK,
        UPDATE_TASK,
        MARK_TASK_AS_COMPLETED,
        ADD_NOTE,
        UPDATE_NOTE,
        DELETE_NOTE,
        VIEW_NOTES,
        VIEW_NOTE,
    }

    /////////////////////////////////////////////////    ArgsNS    ///////////////////////////////////////////////////////////////////

    @Parcelize
    class Args(
        val customerCorporateId: String,
        val requestKey: String,
    ) : Parcelable

    /////////////////////////////////////////////////    InitializeStateNS    ///////////////////////////////////////////////////////////////////

    data class InitializeState(
        val isMainViewVisible: Boolean = false,
        val isInitializeLoadingIndicatorVisible: Boolean = false,
        val isRetryInitializeControlVisible: Boolean = false,
        val retryInitializeDescription: String? = null,
    )
}
