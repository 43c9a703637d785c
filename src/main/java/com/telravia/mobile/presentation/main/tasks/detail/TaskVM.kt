/*
 * TaskVM holds the editable state of one task for a detail screen. On creation it loads the task
 * into taskData and keeps a baseline in initialTask. Edits from setters and picker results change
 * the held Task in place and then reassign it so observers fire. Saving checks the text and
 * performer, then creates or edits the task through TaskRepository, logs analytics and reports a
 * result Bundle. Screen actions go out as Event LiveData, and tagging is handled by a lazily built
 * TaggingDelegate. Most handlers return early until loadTask has filled taskData.
 */
package com.telravia.mobile.presentation.main.tasks.detail

import kotlinx.coroutines.CoroutineScope
import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.clone
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.R
import com.telravia.mobile.domain.ILockedFeatures
import com.telravia.mobile.domain.TaskConstants
import com.telravia.mobile.domain.interactor.action.IsEntityActionGrantedUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.task.GetEditTaskUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.task.TaskAction
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import com.telravia.mobile.presentation.app.dialog.PickTimeDialogFragment
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.orders.detail.product.base.MutableData
import com.telravia.mobile.presentation.main.pick.tags.PickTagLinkVM
import com.telravia.mobile.presentation.main.tags.TaggingDelegate
import com.telravia.mobile.presentation.main.tags.TaggingDelegateMainVM
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase

/**
 * Inherits coroutine launching, showToastEvent and navigateUpEvent from TaggingDelegateMainVM.
 * Receives picker results as FragmentResultGenericListener keyed by TaskConstants.RequestKey, and
 * reports unsaved edits for MutableData through isDataTheSame.
 */
class TaskVM(
    val application: Application,
    logExceptionUseCase: LogExceptionUseCase,
    val getEditTaskUseCase: GetEditTaskUseCase,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    val isEntityActionGrantedUseCase: IsEntityActionGrantedUseCase,
    val meRepository: MeRepository,
    val taskRepository: TaskRepository,
    val isFrozenAccountUseCase: IsFrozenAccountUseCase,
    val handle: SavedStateHandle,
    taggingDelegateFactory: TaggingDelegate.Factory,
) : TaggingDelegateMainVM(logExceptionUseCase),
    FragmentResultGenericListener<TaskConstants.RequestKey>, MutableData {

    /**
     * A null taskId means a new task. order, customer and customerCorporate are copied onto the
     * task only in that case, in loadTask.
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * Baseline for isDataTheSame and for editTask. It stays null until loadTask finishes, so until
     * then onSaveClick returns early and the tagging id provider yields null. After an ADD_TAG
     * save it is replaced by the saved task.
     */
    var initialTask: Task.Set1? = null
    /**
     * Setters change the Task already held here and then assign it back, because changing its
     * fields alone does not notify observers.
     */
    val taskData = MutableLiveData<Task.Set1>()
    /**
     * Each on* property is the same object as the MutableLiveData declared just before it, not a
     * read-only view.
     */
    val onSetTask = taskData

    val selectOrderEvent = MutableLiveData<Event<Unit>>()
    val onSelectOrderEvent = selectOrderEvent
    val selectCustomerEvent = MutableLiveData<Event<Unit>>()
    val onSelectCustomerEvent = selectCustomerEvent
    val showOrderEvent = MutableLiveData<Event<String>>()
    val onShowOrderEvent = showOrderEvent
    val showCustomerEvent = MutableLiveData<Event<String>>()
    val onShowCustomerEvent = showCustomerEvent
    val showCustomerCorporateEvent = MutableLiveData<Event<String>>()
    val onShowCustomerCorporateEvent = showCustomerCorporateEvent

    val showLoadingLiveData = MutableLiveData<Boolean>()
    val onShowLoadingLiveData = showLoadingLiveData
    /**
     * A null value hides the retry state; a message shows it. onCoroutineException sets the
     * message, and a successful load clears it.
     */
    val showRetryLiveData = MutableLiveData<String?>()
    val onShowRetryLiveData = showRetryLiveData

    val pickDateEvent = MutableLiveData<Event<PickDateDialogFragment.Args>>()
    val onPickDateEvent = pickDateEvent
    val pickTimeEvent = MutableLiveData<Event<LocalTime>>()
    val onPickTimeEvent = pickTimeEvent
    val showPerformersEvent = MutableLiveData<Event<List<Extra>>>()
    val onShowPerformersEvent = showPerformersEvent

    /**
     * Set only after a successful save; it carries the task id under "result.updatedTaskId".
     */
    val setResultLiveData = MutableLiveData<Bundle>()
    val onSetResultLiveData = setResultLiveData

    val maybeSaveTaskLiveData = MutableLiveData<Event<Unit>>()
    val onMaybeSaveTaskLiveData = maybeSaveTaskLiveData
    val pickTagLinLiveData = MutableLiveData<Event<PickTagLinkVM.Args>>()
    val onPickTagLinLiveData = pickTagLinLiveData

    val pickLockedFeature = MutableLiveData<Event<Pair<String, ILockedFeatures.Type>>>()
    val onPickLockedFeature = pickLockedFeature

    // Providers: entity id, save request, tagging availability, editability
    val taggingDelegate: TaggingDelegate by lazy {
        // Created on first access: from loadTask for an existing task, or from the ADD_TAG save
        // path. The lambdas are read when the delegate calls them, so they see the current
        // initialTask and taskData.
        taggingDelegateFactory.create(
            this,
            { initialTask?.id },
            { maybeSaveTaskLiveData.call() },
            {
                // Worked cases: tagging flag off gives Unavailable whatever the second flag is.
                // Both flags on gives Available. Tagging on but tariff flag off gives
                // TariffRequired, carrying a message resource and a request key paired with
                // LOCKED_FEATURE_TASKS_TAGGING.
                if (isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isTaskTaggingAvailable)) {
                    if (isFirebaseConfigEnabledUseCase.execute(FirebaseRemoteConfigRepository.RemoteConfig.isTaskTaggingTariffCompatible)) {
                        TaggingDelegate.TaggingAvailability.Available
                    } else {
                        TaggingDelegate.TaggingAvailability.TariffRequired(
                            R.string.locked_feature_tasks_tagging_tariff_required,
                            "KEY_REQUEST_LOCKED_FEATURE_TASKS_TAGGING" to ILockedFeatures.Type.LOCKED_FEATURE_TASKS_TAGGING
                        )
                    }
                } else {
                    TaggingDelegate.TaggingAvailability.Unavailable
                }
            },
            { isTaskEditable() }
        )
    }

    /**
     * Starts loading immediately through the base launcher. Any exception from loadTask ends in
     * onCoroutineException, which shows the retry message.
     */
    init {
        launchWithExceptionHandler(block = ::loadTask)
    }

    /**
     * Loads the task of [args] (a new one when it has no id), then its tags; the retry button runs
     * it again. [scope] is the coroutine it runs in.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadTask(scope: CoroutineScope) {
            // If anything below throws, loading is cleared by onCoroutineException instead of by
            // the lines at the end of this method.
            showLoadingLiveData.value = true
            val taskId = args.taskId

            val task = getEditTaskUseCase.execute(taskId)
            // Only a new task is prefilled: the current user as performer (null if meRepository
            // has no user), plus order and both customer kinds exactly as passed in args.
            if (taskId == null) {
                task.apply {
                    unionPerformer = meRepository.me?.user
                    order = args.order
                    customer = args.customer
                    customerCorporate = args.customerCorporate
                }
            }

            // Tags exist only for a saved task. If loadTags throws, taskData is never set and the
            // retry state is shown.
            if (taskId != null) {
                taggingDelegate.loadTags(taskId)
            }

            showLoadingLiveData.value = false
            showRetryLiveData.value = null
            // The baseline is assigned before taskData, so observers reacting to taskData already
            // find isDataTheSame true.
            initialTask = task.clone()
            taskData.value = task
    }

    override fun onCoroutineException(throwable: Throwable) {
        logExceptionUseCase.log(throwable)
        showLoadingLiveData.value = false
        showRetryLiveData.value = throwable.toErrorMessage()
    }

    /**
     * Relies on Task.Set1 equality, so it is true while no field differs from the baseline. It is
     * also true when both are still null.
     */
    override fun isDataTheSame() = initialTask == taskData.value

    /**
     * True for a locally created task or when TASK_EDIT is granted. The final == true turns a
     * not-yet-loaded task into false.
     */
    fun isTaskEditable() =
        taskData.value?.run { isLocallyCreated || isTaskEditAllowed(this) } == true

    fun isTaskEditAllowed(task: Task.Set1) =
        isEntityActionGrantedUseCase.execute(TaskAction.TASK_EDIT, task.actions)

    /**
     * On a new-task screen this always asks for a customer pick, even before loading. On an
     * existing task a private customer wins over a corporate one, and with neither set nothing
     * happens.
     */
    fun onCustomerClick() {
        val task = taskData.value

        if (args.taskId == null) {
            selectCustomerEvent.call()
            return
        } else if (task == null) {
            return
        }

        val customerId = task.customer?.id
        val customerCorporateId = task.customerCorporate?.id

        when {
            customerId != null -> {
                showCustomerEvent.set(customerId)
            }

            customerCorporateId != null -> {
                showCustomerCorporateEvent.set(customerCorporateId)
            }
        }
    }

    /**
     * Same split as onCustomerClick: pick an order for a new task, otherwise open the linked order
     * if there is one.
     */
    fun onOrderClick() {

        val task = taskData.value

        if (args.taskId == null) {
            selectOrderEvent.call()
            return
        } else if (task == null) {
            return
        }

        val orderId = task.order?.id

        if (orderId != null) {
            showOrderEvent.set(orderId)
        }
    }

    /**
     * Checks run in this order: frozen account (warning toast), not loaded (silent return), empty
     * or null text (error message), missing performer (error given as title). For example, text ""
     * stops here with the required-field pattern filled with the task text label.
     */
    fun onSaveClick(postSaveAction: PostSaveAction) {
        if (isFrozenAccountUseCase.execute()) {
            showToastEvent.value = Event(
                Toast.Args(
                    action = Toast.Action.WARNING,
                    message = App.APPLICATION.getString(R.string.frozen_account_system_is_frozen)
                )
            )
            return
        }

        val currentTask = taskData.value ?: return
        val initialTask = this.initialTask ?: return

        if (currentTask.text.isNullOrEmpty()) {
            showToastEvent.set(
                Toast.Args(
                    action = Toast.Action.ERROR,
                    title = null,
                    message = application.getString(
                        R.string.required_field_not_filled_pattern,
                        application.getString(R.string.task_label_text)
                    )
                )
            )
            return
        }

        if (currentTask.unionPerformer == null) {
            showToastEvent.set(
                Toast.Args(
                    action = Toast.Action.ERROR,
                    title = application.getString(
                        R.string.required_field_not_filled_pattern,
                        application.getString(R.string.task_label_performer)
                    )
                )
            )
            return
        }

        // For EXIT, loading is not turned off here because the screen navigates up. ADD_TAG clears
        // it below.
        showLoadingLiveData.value = true
        launchWithExceptionHandler {
            // isLocallyCreated decides between create and edit. The edit call receives both the
            // current task and the baseline captured before launching.
            val saveTask = if (!currentTask.isLocallyCreated) {
                taskRepository.editTask(currentTask, initialTask)
            } else {
                taskRepository.createTask(currentTask)
            }
            // isNew and the toast text follow args.taskId, not isLocallyCreated. Each logger from
            // the use case gets the same SaveTask event.
            val isNew = args.taskId == null
            for (logger in logAnalyticsEventUseCase.loggers) {
                logger.log(
                    LoggerEvent(
                        LoggerEvent.Code.SaveTask,
                        "Save task",
                        mapOf(LoggerEvent.Param.IsNew.name to isNew)
                    )
                )
            }

            val taskId = args.taskId
            showToastEvent.set(
                Toast.Args(
                    action = Toast.Action.SUCCESS,
                    title = null,
                    message = application.getString(if (taskId != null) R.string.task_succ_changed else R.string.task_succ_created)
                )
            )

            // For a new task taskId is null, so the key is present with a null value.
            val result = Bundle().apply {
                putString("result.updatedTaskId", taskId)
            }
            setResultLiveData.value = result

            // ADD_TAG keeps the screen open on the saved task and resets both baseline and live
            // value to it. The delegate's id provider then returns the saved task's id before
            // onAddTagClick runs.
            when (postSaveAction) {
                PostSaveAction.EXIT -> navigateUpEvent.call()

                PostSaveAction.ADD_TAG -> {
                    showLoadingLiveData.value = false
                    showRetryLiveData.value = null
                    this@TaskVM.initialTask = saveTask.clone()
                    taskData.value = saveTask
                    taggingDelegate.onAddTagClick()
                }
            }
        }
    }

    /**
     * Dispatches each picker result by its request key. An unlisted key throws
     * IllegalArgumentException.
     */
    override fun onFragmentResult(result: Bundle, requestKey: TaskConstants.RequestKey) {
        when (requestKey) {
            // Keeps the existing time of day, for example 09:15 stays 09:15 on the newly picked
            // day. With no datetime the current time is used.
            TaskConstants.RequestKey.DATE -> {
                val date = PickDateDialogFragment.getResultDate(result)

                taskData.value?.apply {
                    val currentDateTime = datetime
                    datetime = date.atTime(currentDateTime?.toLocalTime() ?: LocalTime.now())
                    taskData.value = this
                }
            }

            // Keeps the existing day and replaces only the time. With no datetime it uses today.
            TaskConstants.RequestKey.TIME -> {
                val time = PickTimeDialogFragment.getResult(result)

                taskData.value?.apply {
                    val currentDate = datetime
                    datetime = (currentDate?.toLocalDate() ?: LocalDate.now()).atTime(time)
                    taskData.value = this
                }
            }

            // A missing list counts as empty. The first selected Extra's payload is cast to
            // AbstractUser. An empty selection clears the performer, which then blocks saving in
            // onSaveClick.
            TaskConstants.RequestKey.PERFORMER -> {
                val task = taskData.value
                val performers: List<Extra> =
                    result.getParcelableArrayList<Extra>("KEY_RESULT_SELECTED_ITEMS") ?: emptyList()

                if (task != null) {
                    if (performers.isNotEmpty()) {
                        task.unionPerformer = performers.map { it.payload as AbstractUser }[0]
                    } else {
                        task.unionPerformer = null
                    }
                    taskData.value = task
                }
            }

            // A private customer wins when both are returned, and the other kind is cleared. If
            // neither is returned, the task is left unchanged but still reassigned to notify
            // observers.
            TaskConstants.RequestKey.CUSTOMER -> {
                val task = taskData.value
                if (task != null) {
                    val customer = result.getParcelable<Customer.Set2>("result.customer")
                    val customerCorporate =
                        result.getParcelable<CustomerCorporate.Set2>("result.customerCorporate")
                    when {
                        customer != null -> {
                            task.customer = customer.toCustomerIdName()
                            task.customerCorporate = null
                        }

                        customerCorporate != null -> {
                            task.customer = null
                            task.customerCorporate = customerCorporate.toCustomerCorporateIdName()
                        }
                    }
                }
                taskData.value = task
            }

            // A result without an order is ignored, so the current order is kept.
            TaskConstants.RequestKey.ORDER -> {
                val order = result.getParcelable<Order.Set2>("result.order")
                if (order != null) {
                    val task = taskData.value
                    task?.order = order.toOrderIdNumber()
                    taskData.value = task
                }
            }

            // Both SHOW_* keys rerun the click handlers, with the same new-versus-existing task
            // split.
            TaskConstants.RequestKey.SHOW_ORDER -> onOrderClick()

            TaskConstants.RequestKey.SHOW_CUSTOMER -> onCustomerClick()

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Replaces the whole datetime, including with a value whose day and time both differ from
     * before.
     */
    fun setDateTime(time: LocalDateTime) {
        taskData.value?.apply {
            datetime = time
            taskData.value = this
        }
    }

    /** Sets the day and keeps the time of day (the current time when none is set); null clears the date and time. */
    fun setDate(date: LocalDate?) {
        taskData.value?.apply {
            datetime = date?.atTime(datetime?.toLocalTime() ?: LocalTime.now())
            taskData.value = this
        }
    }

    /** Sets the time of day on the task's day (today when none is set); null leaves the day at its start. */
    fun setTime(time: LocalTime?) {
        taskData.value?.apply {
            val day = datetime?.toLocalDate()
            // Worked cases: time 10:00 with no datetime gives today at 10:00. A null time with a
            // set day gives that day at 00:00. Both null leaves datetime null.
            datetime = if (time != null) (day ?: LocalDate.now()).atTime(time) else day?.atStartOfDay()
            taskData.value = this
        }
    }

    /**
     * Only the order changes; customer fields are left as they are.
     */
    fun setOrder(order: Order.Set4?) {
        taskData.value?.apply {
            this.order = order
            taskData.value = this
        }
    }

    /** A task is linked to a customer or a corporate customer, so setting one clears both first. */
    fun setCustomer(customer: Customer.Set1?) {
        taskData.value?.apply {
            this.customerCorporate = null
            this.customer = customer?.toCustomerIdName()
            taskData.value = this
        }
    }

    /**
     * What happens after a successful save: leave the screen, or stay and open tag picking.
     */
    enum class PostSaveAction {
        EXIT,
        ADD_TAG
    }

    /** Which order/customer block the task screen shows. */
    enum class StateOrderCustomer {
        VIEW_ORDER,
        EDIT_ORDER_CUSTOMER,
        VIEW_CUSTOMER,
        GONE
    }

    /**
     * Both delegate navigation callbacks are turned into one-shot events for the fragment to act
     * on.
     */
    override fun onNavigateAddTagFragment(args: PickTagLinkVM.Args) {
        pickTagLinLiveData.set(args)
    }

    override fun onNavigateLockedFeatureDialog(requestKeyAndFeatureType: Pair<String, ILockedFeatures.Type>) {
        pickLockedFeature.set(requestKeyAndFeatureType)
    }

    /**
     * Parcelable screen arguments. The read order in the Parcel constructor must match the write
     * order in writeToParcel. A null requestKey read back becomes "" through orEmpty.
     */
    class Args(val taskId: String?, val order: Order.Set4?, val customer: Customer.Set4?, val customerCorporate: CustomerCorporate.Set4?, val requestKey: String = "") : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable<Order.Set4>(Order.Set4::class.java.classLoader),
            parcel.readParcelable<Customer.Set4>(Customer.Set4::class.java.classLoader),
            parcel.readParcelable<CustomerCorporate.Set4>(CustomerCorporate.Set4::class.java.classLoader),
            parcel.readString().orEmpty(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(taskId)
            parcel.writeParcelable(order, flags)
            parcel.writeParcelable(customer, flags)
            parcel.writeParcelable(customerCorporate, flags)
            parcel.writeString(requestKey)
        }

        override fun describeContents() = 0

        /**
         * Named CREATOR so the Parcelable framework finds it. newArray returns an array of nulls
         * of the requested size.
         */
        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(parcel)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }
}
