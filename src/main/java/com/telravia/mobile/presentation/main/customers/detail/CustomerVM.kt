/*
 * Backs the customer card: it loads the customer, up to 10 of its orders, up to 10 of its
 * performing tasks and up to 50 notes in parallel, and exposes each through LiveData that
 * CustomerFragment observes, with a LoadingState for progress and retry. Some actions post a
 * Fragment as a one-shot Event for the fragment to show in place of the card. Others go through
 * nav delegates that the fragment attaches to itself in onViewCreated. Screens opened from the
 * card answer under RequestKey names, and onFragmentResult reloads the card for the keys that
 * change data; an edit also publishes a result bundle that the fragment forwards to the card's
 * opener under Args.requestKey.
 */
package com.telravia.mobile.presentation.main.customers.detail

import com.telravia.mobile.presentation.main.communications.list.CommunicationNavDelegate
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.post
import com.telravia.mobile.domain.ITasks
import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.customfield.IsCustomFieldDisplayedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.product.IsPriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.product.IsPurchasePriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerTag
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.common.ChatDialogNavDelegate
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.orderby.Direction
import com.telravia.mobile.model.orderby.TaskOrderBy
import com.telravia.mobile.model.orderby.TaskOrderByFields
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteFragment
import com.telravia.mobile.presentation.main.customernotes.add.AddCustomerNoteVM
import com.telravia.mobile.presentation.main.customers.delegates.CustomerBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.extras.`ExtraType$Creator`
import com.telravia.mobile.presentation.main.impl.TaskNavDelegate
import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.detail.OrderFragment
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerVM
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The customer card: the customer with its contacts and key figures, its latest orders,
 * open tasks and notes, and the actions of its menu. Screens opened from the card are handed to
 * the fragment through onFragmentChangeEvent; their results come back under [RequestKey].
 */
class CustomerVM(
    areCustomerConnectionsDisplayedUseCase: IsPriceEditableInOrderUseCase,
    areCustomerLegalDetailsDisplayedUseCase: IsPurchasePriceEditableInOrderUseCase,
    currencyCodeProvider: GetBaseCurrencyCodeUseCase,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    bottomSheetMenuDelegateFactory: CustomerBottomSheetMenuDelegate.Factory,
    val isCustomFieldDisplayedUseCase: IsCustomFieldDisplayedUseCase,
    val isCustomerActionGrantedUseCase: IsCustomerActionGrantedUseCase,
    val customerRepository: CustomerRepository,
    private val taskRepository: TaskRepository,
    private val orderRepository: OrderRepository,
    val taskNavDelegate: TaskNavDelegate,
    val iTasks: ITasks,
    val settingsRepository: SettingsRepository,
    val tagRepository: com.telravia.mobile.data.repository.TagRepositoryImpl,
    logExceptionUseCase: LogExceptionUseCase,
    handle: SavedStateHandle,
) : BaseViewModel(logExceptionUseCase),
    FragmentResultGenericListener<Any>,
    CustomerBottomSheetMenuDelegate.CustomerBottomSheetMenuCallback {

    /** The arguments are in the saved state under "args". */
    val args = handle.getOrThrow<Args>("args")

    /**
     * Read once at construction, then handed to HorizontalOrderAdapter when the fragment builds
     * the orders row.
     */
    val defaultCurrencyCode: String = currencyCodeProvider.execute()

    /** Checked once, when the card is opened. */
    val canViewCustomerCorporate = areCustomerConnectionsDisplayedUseCase.execute()
    /**
     * Read once like the flags below, so grants that change while the card is open only take
     * effect in a new view model.
     */
    val areLegalDetailsDisplayed = areCustomerLegalDetailsDisplayedUseCase.execute()
    /**
     * Without ORDER_VIEW the fragment hides the orders block and loadOrders makes no request.
     */
    val canViewOrder = isMeActionGrantedUseCase.execute(GrantedAction.ORDER_VIEW)
    /**
     * The "all orders" button follows the same grant as the block itself.
     */
    val isAllOrdersControlVisible = canViewOrder
    /**
     * Without TASK_VIEW the tasks block is hidden and loadTasks returns an empty list.
     */
    val canViewTask = isMeActionGrantedUseCase.execute(GrantedAction.TASK_VIEW)
    /**
     * Read only through isPhoneMaskingRequired.
     */
    private val canViewPhone = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_PHONE_VIEW)
    /**
     * Decides whether the fragment's options menu shows the edit item.
     */
    val canEdit = isMeActionGrantedUseCase.execute(GrantedAction.CUSTOMER_EDIT)

    /**
     * The customer element type this screen reports to the base view model.
     */
    override val analyticsElement: LoggerEvent.Param.WABABannerElement.Type
        get() = LoggerEvent.Param.WABABannerElement.Type.CUSTOMER

    /**
     * Null until the first load succeeds; the fragment's header observer returns early on null,
     * and bottomSheetMenu stays null until then.
     */
    private val _customer = MutableLiveData<Customer.Set1?>()
    val customer: LiveData<Customer.Set1?> = _customer

    /**
     * The loaded customer, or a customer that only has the id of the arguments while it loads, so
     * the menu actions that need just the id work from the start.
     */
    val customerWInitValue: Customer.Set1
        get() = _customer.value ?: Customer.Set1(id = args.customerId)

    /**
     * Drives the fragment's LoadingStateObserver, which switches between the scroll content, the
     * progress view and the retry view; the retry button (listener id 13) leads back to a new
     * load.
     */
    private val _loadingState = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> = _loadingState

    /**
     * Typed as List<*> because each list goes straight into an adapter's submitList; it is empty
     * when the user lacks the grant.
     */
    private val _orders = MutableLiveData<List<*>>()
    val orders: LiveData<List<*>> = _orders

    private val _tasks = MutableLiveData<List<*>>()
    val tasks: LiveData<List<*>> = _tasks

    private val _notes = MutableLiveData<List<*>>()
    val notes: LiveData<List<*>> = _notes

    /** The tag of the customer being attached, detached or deleted, while that runs. */
    private val _tagState = MutableLiveData<TagState?>()
    /**
     * Set by setTagState and reset to null when performActionAndRefreshTags ends, whether the
     * action succeeded or failed.
     */
    val tagState: LiveData<TagState?> = _tagState

    /**
     * Wrapped in Event so the fragment's observer, which reads getContentIfNotHandled, shows each
     * fragment once even when LiveData redelivers the last value after the view is recreated.
     */
    private val _onFragmentChangeEvent = MutableLiveData<Event<Fragment>>()
    val onFragmentChangeEvent: LiveData<Event<Fragment>> = _onFragmentChangeEvent

    /**
     * The fragment answers each event by showing SubscriptionInfoFragment in its child fragment
     * manager.
     */
    val _onSubscriptionInfoFragment = MutableLiveData<Event<Unit>>()
    val onSubscriptionInfoFragment: LiveData<Event<Unit>> = _onSubscriptionInfoFragment

    /**
     * Posted by onMenuAddTag; the fragment answers by opening PickTagLinkFragment.
     */
    private val _onAddTagEvent = MutableLiveData<Event<Unit>>()
    val onAddTagEvent: LiveData<Event<Unit>> = _onAddTagEvent

    /**
     * The fragment forwards each bundle with setFragmentResult under args.requestKey, so the
     * screen that opened the card hears about changes.
     */
    private val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    /**
     * The fragment attaches each of these delegates to itself in onViewCreated; the menu callbacks
     * below then navigate through them.
     */
    val sendEmailNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_EMAIL)
    val sendSmsNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_SMS)
    val chatDialogNavDelegate = InfoBannerNavDelegate()
    val sendWabaNavDelegate = InfoBannerNavDelegate()
    val callNavDelegate = InfoBannerNavDelegate()

    /** Opens the customer's editor (the navigation observer's branch 3); a save reloads the card under EDIT_CUSTOMER. */
    val editCustomerNavDelegate = CommunicationNavDelegate(3)

    /**
     * Each job guards its own action against overlapping runs: a call made while its job is active
     * returns without doing anything.
     */
    private var initializeJob: Job? = null
    private var refreshTagsJob: Job? = null

    /** Receives this while construction is still running; its callbacks only fire later. */
    val bottomSheetMenuDelegate: CustomerBottomSheetMenuDelegate = bottomSheetMenuDelegateFactory.create(this, handle)

    /**
     * Init blocks and property initializers run in declaration order, so this must stay after
     * every property above: initialize writes _loadingState and reads args and the repositories,
     * which would still be null if this block came first.
     */
    init {
        initialize()
    }

    /** Loads the customer with its orders, tasks and notes; a running load is not restarted. */
    fun initialize() {
        // A result that arrives during a load, for example EDIT_CUSTOMER, does not start a second
        // load; the card then shows whatever the running load returns.
        if (initializeJob?.isActive == true) return

        // The four loads run at once. If the customer load throws, its await rethrows, the catch
        // sets Error, and the finally cancels the orders, tasks and notes loads that are still
        // running.
        initializeJob = viewModelScope.launch {
            // A supervisor Job under this coroutine keeps a failed load from cancelling it, so the
            // error reaches the catch below; the loads end with this coroutine.
            val loadJob = SupervisorJob(coroutineContext[Job])
            // The launch context plus the supervisor job, so the async loads run on the same
            // dispatcher and are children of loadJob.
            val scope = CoroutineScope(coroutineContext + loadJob)
            _loadingState.value = LoadingState.Loading
            try {
                val customerDeferred = scope.async { customerRepository.customerSuspending(args.customerId) }
                val ordersDeferred = scope.async { loadOrders() }
                val tasksDeferred = scope.async { loadTasks() }
                val notesDeferred = scope.async { loadNotes() }

                // The values are set one at a time in this order, so observers can see the
                // customer before the lists. If a later await throws, the customer stays set while
                // the state becomes Error.
                _customer.value = customerDeferred.await()
                _orders.value = ordersDeferred.await()
                _tasks.value = tasksDeferred.await()
                _notes.value = notesDeferred.await()
                // Loaded is set only after all four loads have delivered.
                _loadingState.value = LoadingState.Loaded
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                _loadingState.value = LoadingState.Error(e)
            } finally {
                // Cancelling loadJob ends any load still running after a failure; after success it
                // only completes the job.
                loadJob.cancel()
            }
        }
    }

    /**
     * A null node throws at !!, and that exception reaches initialize's catch, which turns it into
     * the Error state.
     */
    private suspend fun loadOrders(): List<*> =
        // Without ORDER_VIEW no request is made. Otherwise the 10 latest orders of the customer.
        if (!canViewOrder) emptyList<Any>()
        else orderRepository.ordersSet3(OrderFilter(customerId = args.customerId), null, 10).node!!

    /**
     * Only tasks with status PERFORMING, sorted by date and time ascending, at most 10.
     */
    private suspend fun loadTasks(): List<*> =
        if (!canViewTask) emptyList<Any>()
        else taskRepository.tasks(
            TaskFilter(customerId = args.customerId, status = TaskStatus.PERFORMING),
            TaskOrderBy(Direction.ASC, TaskOrderByFields.DATETIME),
            null,
            10,
        ).node!!

    /**
     * Loaded with no grant check, up to 50 notes; a null node fails the whole load just as in
     * loadOrders.
     */
    private suspend fun loadNotes(): List<*> =
        customerRepository.customerNotes(false, args.customerId, 50).node!!

    /** Phones are shown masked, without call and copy, to a user who may not see them. */
    fun isPhoneMaskingRequired(): Boolean = !canViewPhone

    /**
     * The property's getter and the function above would have the same JVM name and signature, so
     * the getter is renamed to keep the class compilable.
     */
    @get:JvmName("getPhoneMaskingRequired")
    val isPhoneMaskingRequired: Boolean
        get() = isPhoneMaskingRequired()

    /** Shows [fragment] in place of the card. */
    fun onFragmentChange(fragment: Fragment) {
        // Every screen the card opens in its place goes through here, so the fragment has a single
        // point that performs the swap.
        _onFragmentChangeEvent.post(fragment)
    }

    /**
     * Opens the order list filtered to this customer; its answer under VIEW_ORDERS changes nothing
     * on the card.
     */
    fun showOrdersByCustomerId() {
        onFragmentChange(
            OrdersFragment.newInstance(
                OrdersVM.Args(false, OrderFilter(customerId = args.customerId), false, RequestKey.VIEW_ORDERS.toString())
            )
        )
    }

    /**
     * Uses customerWInitValue, so the composer opens even before the customer has loaded; in that
     * case the customer carries only the id from the arguments.
     */
    fun onSendEmailRequested() {
        onMenuSendEmail(customerWInitValue.toCustomerMini())
    }

    /**
     * Takes the same path as the chat item of the bottom-sheet menu.
     */
    fun onCustomerDialogNavigationRequested(dialog: MGLastDialogDTO) {
        onMenuSendChatMessage(dialog)
    }

    /**
     * Runs a tag action of the card (attach, detach, delete), marking the tag busy while it runs,
     * and reloads the customer's tags afterwards when [refreshTags] is set.
     */
    fun performActionAndRefreshTags(action: suspend () -> Unit, refreshTags: Boolean) {
        // A tag action started while another one runs is dropped, and its tag keeps whatever
        // tagState setTagState gave it until the running job's finally clears it.
        if (refreshTagsJob?.isActive == true) return
        refreshTagsJob = viewModelScope.launch {
            try {
                action()
                // Only the customer is reloaded here; orders, tasks and notes keep their values.
                if (refreshTags) {
                    _customer.value = customerRepository.customerSuspending(args.customerId)
                }
            } catch (e: Exception) {
                // A failed action or reload is only logged: the customer keeps its previous value
                // and loadingState is left unchanged.
                logExceptionUseCase.log(e)
            } finally {
                _tagState.value = null
            }
        }
    }

    /**
     * Called before performActionAndRefreshTags so the tag shows as busy while the action runs.
     */
    fun setTagState(tag: CustomerTag, isLoading: Boolean) {
        _tagState.value = TagState(tag, isLoading)
    }

    /**
     * The composer's answer under SEND_EMAIL is ignored by onFragmentResult, so sending does not
     * reload the card.
     */
    override fun onMenuSendEmail(customer: Customer.Set2) {
        sendEmailNavDelegate.navigate(
            SendEmailVM.Args(
                requestKey = RequestKey.SEND_EMAIL.name,
                customer = Customer.ListItem.from(customer),
                order = null,
                eventType = LetterTemplateEventType.CUSTOMER_SEND_MESSAGE,
                senderTypes = listOf(EmailSendersType.CUSTOMER),
                source = LoggerEvent.Param.CommunicationSourcePage.Source.customerList
            )
        )
    }

    /**
     * Like e-mail: the result under SEND_SMS leaves the card as it is.
     */
    override fun onMenuSendSms(customer: Customer.Set2) {
        sendSmsNavDelegate.navigate(
            SendSmsVM.Args(
                requestKey = RequestKey.SEND_SMS.name,
                customer = Customer.ListItem.from(customer),
                order = null,
                templateFilter = SmsTemplateFilter.customerSendMessage(),
                source = LoggerEvent.Param.CommunicationSourcePage.Source.customerList
            )
        )
    }

    /**
     * The phone string is passed to the call screen as given.
     */
    override fun onMenuCall(phone: String) {
        callNavDelegate.navigate(CallNavDelegate.Args(phone = phone))
    }

    /**
     * Only the customer's phones go to the template screen; its answer under SEND_WABA_TEMPLATE is
     * ignored.
     */
    override fun onMenuSendWabaTemplate(customer: Customer.Set2) {
        sendWabaNavDelegate.navigate(
            SendTemplateVM.Args(
                RequestKey.SEND_WABA_TEMPLATE.name,
                Customer.Phones.from(customer),
                null,
                null,
                null,
                MGMessageTemplateEventType.CUSTOMER_SEND_MESSAGE,
                LoggerEvent.Param.CommunicationSourcePage.Source.customerList
            )
        )
    }

    /**
     * Also reached from onCustomerDialogNavigationRequested.
     */
    override fun onMenuSendChatMessage(dialog: MGLastDialogDTO) {
        chatDialogNavDelegate.navigate(ChatDialogNavDelegate.Args(dialog))
    }

    /**
     * A new order is answered under ADD_ORDER, which reloads the whole card so the orders row
     * shows it.
     */
    override fun onMenuAddOrder(customerId: String) {
        onFragmentChange(
            OrderFragment().apply {
                arguments = bundleOf(
                    "KEY_ARGS_ORDER_VM" to OrderVM.Args(null, customerId = customerId, requestKey = RequestKey.ADD_ORDER.name)
                )
            }
        )
    }

    /**
     * An added task is answered under ADD_TASK, which reloads the card.
     */
    override fun onMenuAddTask(customer: Customer.Set2) {
        taskNavDelegate.navigate(
            TaskVM.Args(null, null, customer.toCustomerIdName(), null, RequestKey.ADD_TASK.name)
        )
    }

    /**
     * A save comes back under EDIT_CUSTOMER: the card reloads and the opener receives
     * result.updatedCustomerId.
     */
    fun onEditClick() = editCustomerNavDelegate.navigate(EditCustomerVM.Args(args.customerId, RequestKey.EDIT_CUSTOMER.toString()))

    /**
     * An added note is answered under ADD_NOTE, which reloads the card.
     */
    override fun onMenuAddNote(customerId: String) {
        onFragmentChange(
            AddCustomerNoteFragment().apply {
                arguments = bundleOf("args" to AddCustomerNoteVM.Args(customerId, RequestKey.ADD_NOTE.toString()))
            }
        )
    }

    /** Attaching a tag happens on the card's tag block; the menu item opens the tag picker there. */
    override fun onMenuAddTag(customerId: String) {
        // The fragment opens the picker with EDIT_CUSTOMER as its request key, so a linked tag
        // takes the same reload-and-report path as an edit.
        _onAddTagEvent.call()
    }

    /**
     * A change made on a screen opened from the card reloads the card, and the opener learns that
     * the customer changed.
     */
    override fun onFragmentResult(result: Bundle, requestKey: Any) {
        // The fragment registers one listener per RequestKey value and passes the enum itself as
        // requestKey, so the cast matches those registrations. The when covers every value, so a
        // new key must be added to one of its branches.
        when (requestKey as RequestKey) {
            // Sending a message or only viewing files, orders or one task or note changes nothing
            // on the card.
            RequestKey.SEND_EMAIL,
            RequestKey.SEND_SMS,
            RequestKey.SEND_WABA_TEMPLATE,
            RequestKey.VIEW_FILES,
            RequestKey.VIEW_ORDERS,
            RequestKey.VIEW_TASK,
            RequestKey.VIEW_NOTE,
            -> Unit

            // Example: an opener that passed "VIEW_CUSTOMER" as its request key receives a bundle
            // whose "result.updatedCustomerId" holds args.customerId.
            RequestKey.EDIT_CUSTOMER -> {
                initialize()
                _result.value = bundleOf("result.updatedCustomerId" to args.customerId)
            }

            // These change the card's lists, so the card reloads; the opener is not told.
            RequestKey.ADD_ORDER,
            RequestKey.ADD_TASK,
            RequestKey.VIEW_TASKS,
            RequestKey.ADD_NOTE,
            RequestKey.VIEW_NOTES,
            -> initialize()
        }
    }

    /** The keys the screens opened from the card report back under. */
    enum class RequestKey {
        /**
         * Each name is also the key string the opened screen answers under, through name or
         * toString, which give the same string for this enum.
         */
        EDIT_CUSTOMER,
        ADD_ORDER,
        ADD_TASK,
        ADD_NOTE,
        VIEW_FILES,
        VIEW_ORDERS,
        VIEW_TASK,
        VIEW_TASKS,
        VIEW_NOTE,
        VIEW_NOTES,
        SEND_EMAIL,
        SEND_SMS,
        SEND_WABA_TEMPLATE,
    }

    /**
     * The card of [customerId]; its changes are reported under [requestKey]. Parcelled through
     * ExtraType$Creator (class id 4), which reads the fields back in this order.
     */
    class Args(
        @JvmField val customerId: String,
        @JvmField val requestKey: String,
    ) : Parcelable {
        /**
         * No file descriptors are written, so the flag is 0.
         */
        override fun describeContents(): Int = 0

        /**
         * The parcel order is customerId then requestKey; a new field has to be written here and
         * read at the same position in branch 4 of ExtraType$Creator.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerId)
            parcel.writeString(requestKey)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = `ExtraType$Creator`(4) as Parcelable.Creator<Args>
        }
    }

    /** Whether the card's content, its progress or its retry is shown. */
    sealed class LoadingState : Parcelable {
        /**
         * Shared by Loading, Loaded and Error.
         */
        override fun describeContents(): Int = 0

        /**
         * A singleton that carries no data, yet it writes one int; its creator, id 7, is what
         * produces it from a parcel.
         */
        object Loading : LoadingState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Loading> = `ExtraType$Creator`(7) as Parcelable.Creator<Loading>
        }

        /**
         * Parcelled the same way as Loading, with creator id 6.
         */
        object Loaded : LoadingState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Loaded> = `ExtraType$Creator`(6) as Parcelable.Creator<Loaded>
        }

        /**
         * The throwable goes through Java serialization with writeSerializable, so every object it
         * references must be serializable for the write to succeed.
         */
        class Error(val throwable: Throwable) : LoadingState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeSerializable(throwable)
            }

            companion object {
                @Suppress("UNCHECKED_CAST")
                @JvmField
                val CREATOR: Parcelable.Creator<Error> = `ExtraType$Creator`(5) as Parcelable.Creator<Error>
            }
        }
    }

    /** A tag of the customer and whether an action on it is running. Class id 8 of ExtraType$Creator. */
    class TagState(
        @JvmField val tag: CustomerTag,
        @JvmField val isLoading: Boolean,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The tag is written as a Parcelable with the same flags, then isLoading as 1 or 0; branch
         * 8 of the creator reads them in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(tag, flags)
            parcel.writeInt(if (isLoading) 1 else 0)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<TagState> = `ExtraType$Creator`(8) as Parcelable.Creator<TagState>
        }
    }
}
