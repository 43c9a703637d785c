/*
 * Holds the state and actions behind one chat dialog screen: the chat, the signed-in user, the
 * chat's customer with their last order and order draft, and a paged list of the chat's messages.
 * Construction starts loading the chat and launches chatInitialization. loadListResults waits for
 * that load, then builds a Pager whose newest MessagesPagingSource is kept in currentPagingSource,
 * so socket events, product adds and customer changes can invalidate or change the loaded pages in
 * place. Each paged message passes through toBlockMessage (run header, tail and unread divider)
 * and then toDialogMessageItem (reactions and row kind). Menu picks and child sheets answer as
 * fragment results keyed by RequestKey, and onFragmentResult turns each result into a repository
 * call or a LiveData event for the fragment, while much of the screen state sits in the
 * SavedStateHandle.
 */
package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import com.telravia.mobile.domain.repository.getSettings
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.map
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.nonNull
import com.telravia.core.post
import com.telravia.core.set
import com.telravia.core.android.livedata.LiveDataSyncWrapper
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.field_map.asFieldMetaMap
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.MgUserReactionsRepositoryImpl
import com.telravia.mobile.data.webservice.graphql.query.calculatedimensions.CalculateDimensionsInput
import com.telravia.mobile.domain.args.ChatDialogArgs
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.UpdateOrderProductQuantityUseCase
import com.telravia.mobile.domain.logger.DebugLogger
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.domain.repository.MGConnectionRepository
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.ProductRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.SystemMessage
import com.telravia.mobile.model.mg.customer.MgCustomer
import com.telravia.mobile.model.mg.customer.MgCustomerAction
import com.telravia.mobile.model.mg.filter.MessagesFilter
import com.telravia.mobile.model.mg.me.MgMe
import com.telravia.mobile.model.offer.Offer
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.calculate.CalculateDimensionsPayload
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.app.model.chats.canBeMarkedReadUnread
import com.telravia.mobile.presentation.app.model.chats.canBeReassigned
import com.telravia.mobile.presentation.app.model.chats.hasUnreadMessages
import com.telravia.mobile.presentation.app.model.chats.isCustomerBlocked
import com.telravia.mobile.presentation.app.model.chats.isEditable
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.fcm.helpers.mg.MgHelper
import com.telravia.mobile.presentation.main.base.SearchableListFragmentVM
import com.telravia.mobile.presentation.main.chats.bottom.EditCustomerBottomSheet
import com.telravia.mobile.presentation.main.chats.bottom.OrderBottomSheet
import com.telravia.mobile.presentation.main.chats.dialog.viewmodel.delegate.ChatDialogInputDelegate
import com.telravia.mobile.presentation.main.chats.items.DialogFileItem
import com.telravia.mobile.presentation.main.chats.items.DialogImageItem
import com.telravia.mobile.presentation.main.chats.items.DialogMessageItem
import com.telravia.mobile.presentation.main.chats.items.DialogOrderItem
import com.telravia.mobile.presentation.main.chats.items.DialogProductItem
import com.telravia.mobile.presentation.main.chats.items.DialogSystemItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksBottomSheetFragment
import com.telravia.mobile.presentation.main.chats.links.PaymentLinksVM
import com.telravia.mobile.presentation.main.chats.paging.DialogBlockMessage
import com.telravia.mobile.presentation.main.chats.paging.DialogMessage
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.PageLoad
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.UpdateItem
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.AddReplaceItem
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.RemoveItem
import com.telravia.mobile.data.repository.MGRepositoryImpl
import com.telravia.mobile.presentation.main.chats.items.MessageItem
import com.telravia.mobile.presentation.main.chats.dialog.helper.CopyMessageAction
import com.telravia.mobile.presentation.main.chats.assign.AssignChatsVM
import com.telravia.mobile.presentation.main.chats.waba.ChatTemplateBottomSheet
import com.telravia.mobile.presentation.main.pick.tags.PickTagVM
import com.telravia.mobile.presentation.main.customers.detail.edit.EditCustomerVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.OrdersListVM
import com.telravia.mobile.presentation.main.orders.bottomsheet.list.SelectOrderVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.products.detail.ProductVM
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

@HiltViewModel
class ChatDialogVM @Inject constructor(
    private val mgConnectionRepository: MGConnectionRepository,
    private val mgMeRepository: MgMeRepository,
    private val mgRepository: MGRepository,
    private val mgUserReactionsRepository: MgUserReactionsRepositoryImpl,
    private val orderDraftRepository: OrderDraftRepository,
    private val mgFilesRepository: MgFilesRepository,
    private val customerRepository: CustomerRepository,
    private val orderRepository: OrderRepository,
    private val productRepository: ProductRepository,
    private val settingsRepository: SettingsRepository,
    private val isFirebaseConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    private val onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
    private val updateOrderProductQuantityUseCase: UpdateOrderProductQuantityUseCase,
    private val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val mgHelper: MgHelper,
    private val moshi: Moshi,
    handle: SavedStateHandle,
    private val debugLogger: DebugLogger,
    logExceptionUseCase: LogExceptionUseCase,
    inputDelegateFactory: ChatDialogInputDelegate.Factory
) : SearchableListFragmentVM(handle, logExceptionUseCase),
    FragmentResultGenericListener<ChatDialogVM.RequestKey> {

    /**
     * The screen arguments are read from the saved state under ARG_KEY. They supply the chat id,
     * an optional draft text, an optional chat already known to the caller and an optional message
     * to open the list at.
     */
    private val args: ChatDialogArgs = handle.getOrThrow(ARG_KEY)
    val chatId = args.chatId
    val initialText: String? = args.draftText

    /**
     * The delegate gets this VM and the same handle, so its state lives in the same saved state.
     * Its toasts are merged into onShowToastEvent below.
     */
    val inputDelegate: ChatDialogInputDelegate = inputDelegateFactory.create(this, handle)

    /**
     * Read from saved state and false on a first start. It is a plain var, so assigning it does
     * not write KEY_STATE_IS_INITIALIZED back into the handle.
     */
    var isInitialized: Boolean = handle[KEY_STATE_IS_INITIALIZED] ?: false

    /**
     * Both subscriptions are registered together in mgAddSubscription and removed together in
     * onCleared. The second one gets the injected Moshi to parse its events.
     */
    private val subscription: EventSubscription = EventSubscription(this)
    private val dialogEvents = ChatDialogEventsSubscription(this, moshi)

    /**
     * The filter never changes: it is a MutableStateFlow built once for this chat id and exposed
     * read-only, so the main list always loads this chat's messages with no search query.
     */
    override val currentFilter: StateFlow<MessagesFilter> =
        MutableStateFlow(MessagesFilter(chatId)).asStateFlow()

    /**
     * The chat lives in saved state, seeded with the chat from the arguments, which may be null.
     * loadChat fetches it only when it is still empty, and the chat getter further down reads it
     * with !!. Code that uses chat must therefore run after loadChat has stored a value.
     */
    val _chat = LiveDataSyncWrapper(handle.getLiveData(KEY_STATE_CHAT, args.chat))
    /**
     * A view of the chat that skips null values, for observers that need a loaded chat.
     */
    val chatLiveData = _chat.liveData.nonNull()
    /**
     * The signed-in user, filled by loadMe. mgMeUser reads it with !!, so menu building has to
     * wait until it is set.
     */
    private val _mgMe = handle.getLiveData<MgMe?>(KEY_STATE_MG_ME, null)
    /**
     * The chat's customer, its linked CRM customer, the customer's last order and the local order
     * draft are all written together by setMgCustomer.
     */
    val _mgCustomer = handle.getLiveData<MgCustomer.Set1?>(KEY_STATE_MG_CUSTOMER, null)
    val mgCustomer = _mgCustomer as LiveData<MgCustomer.Set1?>
    val _customer = handle.getLiveData<Customer.Set6?>(KEY_STATE_CUSTOMER)
    val customer = _customer as LiveData<Customer.Set6?>
    val _lastOrder = handle.getLiveData<Order.Set1?>(KEY_STATE_CUSTOMER_LAST_ORDER, null)
    val _orderDraft = handle.getLiveData<Order.Set1?>(KEY_STATE_CUSTOMER_ORDER_DRAFT, null)
    /**
     * An order counts as pending only while it is in none of the final, completed, ready or
     * delivered states. For example, a delivered last order maps to null, and the menu then offers
     * creating an order, unless a draft exists.
     */
    val _lastPendingOrder = _lastOrder.map { order ->
        order?.takeIf {
            !it.isFinalStatus &&
                    !it.isCompleted &&
                    !it.isReadyForDelivery &&
                    !it.isReadyForSelfDelivery &&
                    !it.isDelivered
        }
    }

    /**
     * Written by the lambdas from the menu*Observer functions below. Each of them recomputes the
     * whole list through updateMenuOptions, whichever source changed.
     */
    val menuOptionsMediator = MediatorLiveData<List<Int>?>()
    val menuOptions = menuOptionsMediator as LiveData<List<Int>?>

    /**
     * The unread divider shows by default. toBlockMessage draws it on firstUnreadMessageId only
     * while this flag is true.
     */
    val showUnreadSeparator = handle.getLiveData(KEY_STATE_SHOW_UNREAD_SEPARATOR, true)
    val firstUnreadMessageId = handle.getLiveData<String?>(KEY_STATE_FIRST_UNREAD_MESSAGE_ID, null)
    /**
     * Ids of deleted messages whose content the user opened. MessagesPagingSource reads them on
     * every page load, so an opened message stays open after a reload.
     */
    val expandedDeletedMessages = handle.getLiveData<List<String>?>(KEY_STATE_EXPANDED_DELETED_MESSAGES, emptyList())
    val expandedTranscriptionFiles = handle.getLiveData<List<String>?>(KEY_STATE_EXPANDED_TRANSCRIPTION_FILES, emptyList())

    /**
     * Each pair below keeps a writable holder for the VM and exposes the same object read-only as
     * LiveData for the fragment.
     */
    val exitChat = MutableLiveData<Event<Unit>?>()
    val onExitChat = exitChat as LiveData<Event<Unit>?>

    val openEditCustomerBottomSheetEvent = MutableLiveData<Event<Fragment>?>()
    val onOpenEditCustomerBottomSheetEvent = openEditCustomerBottomSheetEvent as LiveData<Event<Fragment>?>

    val viewCustomerEvent = MutableLiveData<Event<String?>?>()
    val onViewCustomerEvent = viewCustomerEvent as LiveData<Event<String?>?>

    val assignDialogEvent = MutableLiveData<Event<AssignChatsVM.AssignArgs?>?>()
    val onAssignDialogEvent = assignDialogEvent as LiveData<Event<AssignChatsVM.AssignArgs?>?>

    val openProductDetailsEvent = MutableLiveData<Event<ProductVM.Args?>?>()
    val onOpenProductDetailsEvent = openProductDetailsEvent as LiveData<Event<ProductVM.Args?>?>

    val capturePhotoEvent = MutableLiveData<Event<Unit>?>()
    val onCapturePhotoEvent = capturePhotoEvent as LiveData<Event<Unit>?>

    val captureVideoEvent = MutableLiveData<Event<Unit>?>()
    val onCaptureVideoEvent = captureVideoEvent as LiveData<Event<Unit>?>

    val showAttachImageChooser = MutableLiveData<Event<Unit>?>()
    val onShowAttachImageChooser = showAttachImageChooser as LiveData<Event<Unit>?>

    val showAttachDocumentChooser = MutableLiveData<Event<Unit>?>()
    val onShowAttachDocumentChooser = showAttachDocumentChooser as LiveData<Event<Unit>?>

    val showAttachProductPicker = MutableLiveData<Event<Unit>?>()
    val onShowAttachProductPicker = showAttachProductPicker as LiveData<Event<Unit>?>

    /**
     * This one has no read-only twin. ATTACH_PRODUCT fires it when no site is known yet, and the
     * site picker's answer comes back as SELECT_SITE.
     */
    val onShowSitePicker = MutableLiveData<Event<Unit>?>()

    val openAttachPaymentLinkBottomSheet = MutableLiveData<Event<PaymentLinksBottomSheetFragment?>?>()
    val onOpenAttachPaymentLinkBottomSheet = openAttachPaymentLinkBottomSheet as LiveData<Event<PaymentLinksBottomSheetFragment?>?>

    val openOrderBottomSheetEvent = MutableLiveData<Event<OrderVM.Args?>?>()
    val onOpenOrderBottomSheet = openOrderBottomSheetEvent as LiveData<Event<OrderVM.Args?>?>

    val openOrdersListBottomSheetEvent = MutableLiveData<Event<OrdersListVM.Args?>?>()
    val onOpenOrdersListBottomSheet = openOrdersListBottomSheetEvent as LiveData<Event<OrdersListVM.Args?>?>

    val selectOrderEvent = MutableLiveData<Event<SelectOrderVM.Args?>?>()
    val onSelectOrderEvent = selectOrderEvent as LiveData<Event<SelectOrderVM.Args?>?>

    val copyTextEvent = MutableLiveData<Event<String?>?>()
    val onCopyTextEvent = copyTextEvent as LiveData<Event<String?>?>

    val copyUrlEvent = MutableLiveData<Event<String?>?>()
    val onCopyUrlEvent = copyUrlEvent as LiveData<Event<String?>?>

    val openChatTemplate = MutableLiveData<Event<ChatTemplateBottomSheet?>?>()
    val onOpenChatTemplate = openChatTemplate as LiveData<Event<ChatTemplateBottomSheet?>?>

    val openUrlSpanEvent = MutableLiveData<Event<Uri>?>()
    val onOpenUrlSpanEvent = openUrlSpanEvent as LiveData<Event<Uri>?>

    /**
     * Toasts from the base VM and from the input delegate meet here in one stream. A null value
     * from either source is skipped, so the observer only sees real events.
     */
    override val onShowToastEvent = MediatorLiveData<Event<Toast.Args>>().apply {
        addSource(showToastEvent) {
            if (it != null) {
                value = it
            }
        }

        addSource(inputDelegate.onShowToastEvent) {
            if (it != null) {
                value = it
            }
        }
    }

    val scrollToBottomEvent = MutableLiveData<Event<Unit>?>()
    val onScrollToBottomEvent = scrollToBottomEvent as LiveData<Event<Unit>?>

    val refreshListEvent = MutableLiveData<Event<Unit>?>()
    val onRefreshListEvent = refreshListEvent as LiveData<Event<Unit>?>

    val addTagEvent = MutableLiveData<Event<PickTagVM.Args?>?>()
    val onAddTagEvent = addTagEvent as LiveData<Event<PickTagVM.Args?>?>

    /**
     * Product ids whose add to the draft is still running. It is a list and not a set, so two
     * quick adds of one product put the id in twice. Each completion removes one copy, and the row
     * shows ADDING until both adds finish. The list is synchronized because it is read in the
     * paging transform and written in completion callbacks, which may run on other threads.
     */
    private val currentAddProductJobs = Collections.synchronizedList(mutableListOf<String?>())

    /**
     * Written by the lambda from availableReactionMapper, with the result of
     * updateAvailableReactions.
     */
    val availableReactionsMediator = MediatorLiveData<List<String>?>()
    val availableReactionsLiveData = availableReactionsMediator as LiveData<List<String>?>

    // Reactions of the current user, empty when the host or the user is unknown
    val _mgUserReactionsLiveData = mgUserReactionsRepository
        .getUserReactionsFlow()
        .asLiveData(viewModelScope.coroutineContext)
    /**
     * The message the list should scroll to. The saved value wins over the arguments' messageId,
     * so a scroll target chosen from search survives recreation.
     */
    var scrollTargetMessageId: String? = handle[KEY_STATE_SCROLL_TARGET_MESSAGE_ID]
        ?: args.messageId
    var userScrolledUp: Boolean = handle[KEY_STATE_IS_USER_SCROLLED_UP] ?: false
    /**
     * Replaced by the Pager factory each time the list loads anew, so it always points at the
     * newest source. It stays null until the first list load.
     */
    var currentPagingSource: MessagesPagingSource? = null
    var mostRecentListItem: ListItem? = null
    /**
     * Caches the site that getSite fetched, and is also set when the user picks a site under
     * SELECT_SITE.
     */
    private var defaultSite: Site? = null

    /**
     * Starts from the saved value, else from the arguments' messageId, like scrollTargetMessageId.
     */
    var messageAreaPointer: String? = handle[KEY_STATE_MESSAGE_AREA_POINTER] ?: args.messageId
    var currentMarkReadJob: Pair<String, Job>? = null

    /**
     * The chat load starts as soon as the VM exists and yields true once a chat is available.
     * isChatLoaded awaits the same result on the IO dispatcher, while loadChat itself runs on
     * viewModelScope's main dispatcher, where it may set LiveData values.
     */
    val loadChatJob: Deferred<Boolean> = viewModelScope.async { loadChat() }
    val isChatLoaded: Deferred<Boolean> = viewModelScope.async(Dispatchers.IO) { loadChatJob.await() }

    init {
        // Me, the chat and its customer, then the menu and reaction sources, the read mark and the
        // socket subscription (see chatInitialization).
        launchWithExceptionHandler {
            // this@ChatDialogVM is needed because inside the launched block, this refers to the
            // coroutine scope.
            chatInitialization(this@ChatDialogVM)
        }
    }

    /**
     * Public entry points over the private loaders. The customer loader runs without invalidating
     * the message list.
     */
    suspend fun jobMe() = loadMe()

    suspend fun jobCustomer() = loadCustomer(false)

    /** Each source of the menu options recomputes them on every value. */
    fun menuMgCustomerObserver(mediator: MediatorLiveData<List<Int>?>): (Any?) -> Unit = { mediator.value = updateMenuOptions() }

    /**
     * Every observer ignores the value it receives. Only the fact that one of the sources changed
     * matters, and the menu is rebuilt from the current values of all of them.
     */
    fun menuCustomerObserver(mediator: MediatorLiveData<List<Int>?>): (Any?) -> Unit = { mediator.value = updateMenuOptions() }

    fun menuChatObserver(mediator: MediatorLiveData<List<Int>?>): (Any?) -> Unit = { mediator.value = updateMenuOptions() }

    fun menuOrderDraftObserver(mediator: MediatorLiveData<List<Int>?>): (Any?) -> Unit = { mediator.value = updateMenuOptions() }

    fun menuLastPendingOrderObserver(mediator: MediatorLiveData<List<Int>?>): (Any?) -> Unit = { mediator.value = updateMenuOptions() }

    /** The user's reactions change which reactions the message menu offers. */
    fun availableReactionMapper(mediator: MediatorLiveData<List<String>?>): (Any?) -> Unit = { mediator.value = updateAvailableReactions() }

    /** Socket events reach the dialog from here on; onCleared removes the subscription. */
    fun mgAddSubscription() {
        // After both calls, customer events and dialog events both reach this VM.
        mgConnectionRepository.addSubscription(subscription)
        mgConnectionRepository.addSubscription(dialogEvents)
    }

    /**
     * Fills in the order's weight and dimensions in place, from its products that are not
     * canceled, as far as the settings ask for auto calculation. Both settings on sends one
     * request and applies both results. Weight only uses the weight mapping, and dimensions only
     * uses the dimensions mapping. For example, with weight on and dimensions off, only
     * order.weight may change. With both off, or with no live products, no request is made. A
     * result that is not valid leaves the old value in place.
     */
    private suspend fun calculateWeightAndDimensions(order: Order.Set1) {
        val productsList = order.getNotCanceledProductList()
        if (productsList.isNotEmpty()) {
            // A null settings object reads as weight auto calculation off.
            val isWeightAutoCalc =
                settingsRepository
                    .getSettings()
                    ?.orderWeightAutocalc == SettingsYesNo.YES
            val isDimensionsAutoCalc =
                settingsRepository.isDimensionsAutocalc(productsList)

            // The local helpers keep the validity check in one place for the three request kinds
            // below.
            fun applyWeight(calculateDimensions: CalculateDimensionsPayload) {
                if (calculateDimensions.isValidWeight) {
                    order.weight = calculateDimensions.weight?.toDouble()
                }
            }

            fun applyDimensions(calculateDimensions: CalculateDimensionsPayload) {
                if (calculateDimensions.isValidDimensions) {
                    order.calculateDimensions = calculateDimensions
                }
            }

            if (isWeightAutoCalc && isDimensionsAutoCalc) {
                val calculateDimensions =
                    orderRepository.calculateDimensions(
                        CalculateDimensionsInput
                            .mapWeightAndDimensions(productsList)
                            .asFieldMetaMap()
                    )
                applyWeight(calculateDimensions)
                applyDimensions(calculateDimensions)
            } else if (isWeightAutoCalc) {
                val calculateDimensions =
                    orderRepository.calculateDimensions(
                        CalculateDimensionsInput
                            .mapWeight(productsList)
                            .asFieldMetaMap()
                    )
                applyWeight(calculateDimensions)
            } else if (isDimensionsAutoCalc) {
                val calculateDimensions =
                    orderRepository.calculateDimensions(
                        CalculateDimensionsInput
                            .mapDimensions(productsList)
                            .asFieldMetaMap()
                    )
                applyDimensions(calculateDimensions)
            }
        }
    }

    /**
     * Returns true at once when the chat is already there, whether restored from saved state or
     * passed in the arguments. Otherwise it fetches the chat by id and stores it. A failure is
     * logged and shown as an error toast, and the function returns false instead of rethrowing, so
     * code awaiting loadChatJob carries on.
     */
    private suspend fun loadChat(): Boolean {
        if (_chat.mutableLiveData.value != null) {
            return true
        } else {
            return try {
                val response = mgRepository.getChatById(chatId)
                _chat.set(response)
                true
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                showToastEvent.set(
                    Toast.Args(
                        type = Toast.Action.ERROR,
                        text = e.toErrorMessage()
                    )
                )
                false
            }
        }
    }

    /**
     * Uses the cached user if there is one, and otherwise refreshes once and reads again. _mgMe
     * may stay null if the refresh produced nothing either.
     */
    private suspend fun loadMe() {
        var me = mgMeRepository.getMe()
        if (me == null) {
            mgMeRepository.refreshMe()
            me = mgMeRepository.getMe()
        }
        _mgMe.value = me
    }

    /**
     * Builds the row for one message. Reactions are added only while the reactions remote config
     * flag is on. They are grouped by emoji, and for each emoji the authors are listed oldest
     * reaction first. A reaction with no userId is the chat's customer, and any other reaction is
     * matched to a chat member by user id. Authors who cannot be matched are dropped. For example,
     * a customer reaction at t1 and one by member A at t2 on the same emoji become one entry
     * listing the customer, then A, with isCustomer true.
     */
    private suspend fun toDialogMessageItem(message: DialogBlockMessage): ListItem {
        val content = message.content
        val mgMe = mgMeRepository.getMe()
        val mgMeUser = mgMe?.user

        val areReactionsAvailable = isFirebaseConfigEnabledUseCase.execute(
            RemoteConfig.isChatReactionsTariffCompatible
        )
        val reactionInfoList = message.content.getMessageReactions()
            ?.takeIf { areReactionsAvailable }
            ?.groupBy { it.reaction }
            ?.map { (emoji, reactions) ->
                val isMine = mgMeUser != null && reactions.any { it.userId == mgMeUser.id }
                val isCustomer = reactions.any { it.userId == null }
                val customers = reactions
                    .sortedBy { it.createdAt }
                    .mapNotNull { reaction ->
                        if (reaction.userId == null) {
                            content.chat.customer
                        } else {
                            val member = content.chat.members?.find {
                                it.user.id == reaction.userId
                            }
                            member?.user
                        }
                    }

                DialogMessageItem.MessageInfoReaction(
                    emoji,
                    customers,
                    isMine,
                    isCustomer
                )
            }

        val messageInfo = DialogMessageItem.MessageInfo(
            message.isHeaderItem,
            message.isTailItem,
            message.isFirstUnread,
            message.isExpandedDeleted,
            reactionInfoList
        )

        // SystemMessage is tested before the media, order and product kinds. Anything that matches
        // none of them becomes a plain message row.
        return when (content) {
            is SystemMessage -> {
                DialogSystemItem(content, messageInfo)
            }

            is MediaPayloadMessage -> {
                // Only an image message with exactly one item gets the image row. An image message
                // with three items, or with none, falls through to the file row. Both rows get one
                // stored transfer status per item.
                if (content is ImageMessage && content.items?.size == 1) {
                    val transferStatuses = content
                        .items
                        ?.map { readFileStatusFromDb(it.id) }
                    DialogImageItem(content, messageInfo, transferStatuses)
                } else {
                    val transferStatuses = content
                        .items
                        ?.map { readFileStatusFromDb(it.id) }
                    DialogFileItem(content, messageInfo, transferStatuses)
                }
            }

            is OrderMessage -> {
                DialogOrderItem(content, messageInfo)
            }

            is ProductMessage -> {
                val productId = content.productId
                // The checks run in order. An add still running shows ADDING, even before the
                // customer is checked. With no CRM customer the button is disabled. Otherwise the
                // product is ADDED if the draft has a line for this offer, and ENABLED if it has
                // none or there is no draft.
                val status = when {
                    currentAddProductJobs.contains(productId) -> DialogProductItem.ProductStatus.ADDING
                    _customer.value == null -> DialogProductItem.ProductStatus.DISABLED
                    else -> {
                        val order = _orderDraft.value
                        if (order != null) {
                            val contains = order.orderProducts?.node?.find {
                                it.offer.id == productId
                            }
                                ?.let { true }
                                ?: false
                            if (contains) DialogProductItem.ProductStatus.ADDED
                            else DialogProductItem.ProductStatus.ENABLED
                        } else {
                            DialogProductItem.ProductStatus.ENABLED
                        }
                    }
                }

                DialogProductItem(content, messageInfo, status)
            }

            else -> {
                DialogMessageItem(content, messageInfo)
            }
        }
    }

    private suspend fun readFileStatusFromDb(id: String?) = mgFilesRepository.readFileStatusFromDb(id)

    /**
     * Returns the channel's reaction dictionary ordered by the value the user's reaction map holds
     * for each emoji, smallest first, with emojis missing from the map last. Equal values keep
     * dictionary order, since sortedWith is stable. For example, dictionary [a, b, c] with map {c:
     * 1, a: 2} gives [c, a, b]. It returns null when the list is empty, the chat is not editable
     * or the reactions flag is off. It reads the chat getter, so the chat must be loaded.
     */
    fun updateAvailableReactions(): List<String>? {
        val userReactions = _mgUserReactionsLiveData.value ?: emptyMap()
        return chat.channel
            ?.settings
            ?.reactions
            ?.dictionary
            ?.withIndex()
            ?.sortedWith(compareBy(nullsLast()) { userReactions[it.value] })
            ?.map { it.value }
            ?.takeIf {
                it.isNotEmpty() &&
                        chat.isEditable &&
                        isFirebaseConfigEnabledUseCase.execute(RemoteConfig.isChatReactionsTariffCompatible)
            }
    }

    /**
     * Builds the header menu as a list of view ids from the current chat, user, customer and
     * orders. It reads the chat and mgMeUser getters, so both the chat and the user must be loaded
     * first. Add tag is always present. Block and unblock exclude each other, and so do mark read
     * and mark unread.
     */
    private fun updateMenuOptions(): ArrayList<Int> {
        val menuOptions = arrayListOf<Int>()

        val mgCustomer = _mgCustomer.value
        val customer = mgCustomer?.customer
        val isBlocked = chat.isCustomerBlocked

        // The customer entries depend on the actions the chat customer grants. View and unpin need
        // a linked CRM customer, and save needs none.
        if (customer != null && (MgCustomerAction.CUSTOMER_VIEW in mgCustomer.actions.orEmpty())) {
            menuOptions += R.id.cl_view_customer
        }

        if (customer != null && (MgCustomerAction.CUSTOMER_EDIT in mgCustomer.actions.orEmpty())) {
            menuOptions += R.id.cl_unpin_customer
        }

        // When _mgCustomer is still null, the actions fall back to empty, so save customer is not
        // offered before the chat customer has loaded.
        if (customer == null && (MgCustomerAction.CUSTOMER_CREATE in mgCustomer?.actions.orEmpty())) {
            menuOptions += R.id.cl_save_customer
        }

        menuOptions += R.id.tvAddTag

        if (chat.canBeReassigned(mgMeUser)) {
            menuOptions += R.id.cl_transfer_dialog
        }

        val orderDraft = _orderDraft.value
        val lastPendingOrder = _lastPendingOrder.value

        // At most one order entry is shown, in priority order: an existing draft, then a pending
        // last order, then create. Each also needs the matching granted action. With a draft but
        // no ORDER_VIEW right, nothing is shown, and the code does not fall back to create.
        if (mgCustomer != null &&
            (MgCustomerAction.CUSTOMER_VIEW in mgCustomer.actions.orEmpty()) &&
            !isBlocked
        ) {
            if (orderDraft != null) {
                if (isActionGranted(GrantedAction.ORDER_VIEW)) {
                    menuOptions += R.id.cl_open_order_draft
                }
            } else if (lastPendingOrder != null) {
                if (isActionGranted(GrantedAction.ORDER_VIEW)) {
                    menuOptions += R.id.cl_open_order
                }
            } else {
                if (isActionGranted(GrantedAction.ORDER_CREATE)) {
                    menuOptions += R.id.cl_create_order
                }
            }
        }

        val lastDialog = chat.lastDialog
        // Close is offered while the last dialog has no closedAt, even if it has no other state
        // set.
        if (lastDialog != null && lastDialog.closedAt == null) {
            menuOptions += R.id.cl_close_dialog
        }

        if (chat.customer != null && !isBlocked) {
            menuOptions += R.id.cl_block_customer
        }

        if (chat.customer != null && isBlocked) {
            menuOptions += R.id.cl_unblock_customer
        }

        if (chat.canBeMarkedReadUnread()) {
            // A chat counts as unread when either its unread flag is true or the extension finds
            // unread messages.
            if (chat.unread == true || chat.hasUnreadMessages()) {
                menuOptions += R.id.cl_mark_read
            } else {
                menuOptions += R.id.cl_mark_unread
            }
        }

        return menuOptions
    }

    /**
     * A non-null id pins that CRM customer to the chat customer, then reloads the chat customer
     * from the gateway. A null id unpins, and the customer returned by the unpin call is used
     * directly. Both paths invalidate the message list so product rows are recomputed. Without a
     * chat customer, nothing happens and no toast shows.
     */
    private suspend fun updatePinnedCustomer(id: String?) {
        val customerId = chat.customer?.id ?: return
        val pinnedCustomer = customerRepository
            .pinCustomer(customerId, id)
            .await()
        if (id != null) {
            loadCustomer(true)
        } else {
            setMgCustomer(mgCustomer = pinnedCustomer!!, invalidateListItemId = true)
        }
        showToastEvent.set(
            Toast.Args(
                type = Toast.Action.SUCCESS,
                textRes = R.string.toast_success
            )
        )
    }

    /**
     * Opens the customer edit sheet with no CRM customer id, prefilled from the chat customer and
     * the optional phone or name. The sheet answers under HEADER_MENU_EDIT_CUSTOMER, where the new
     * customer is pinned.
     */
    fun createCustomer(phone: String? = null, name: String? = null) {
        val customer = chat.customer ?: return
        val fragment = EditCustomerBottomSheet().apply {
            arguments = bundleOf(
                "EditCustomerBottomSheet_ARGS" to EditCustomerVM.Args(
                    null,
                    RequestKey.HEADER_MENU_EDIT_CUSTOMER.name,
                    customer,
                    phone,
                    name
                )
            )
        }
        openEditCustomerBottomSheetEvent.post(fragment)
    }

    /**
     * Marks the product as being added and invalidates the list so its row shows ADDING, then runs
     * the add. The completion handler runs on success, failure and cancellation alike. It clears
     * the mark and invalidates again, so the row shows ADDED or ENABLED from the draft. Nothing
     * happens before the chat customer is loaded.
     */
    fun addProductToOrderDraft(productId: String?, site: Site) {
        val mgCustomer = _mgCustomer.value
        val mgCustomerId = mgCustomer?.id ?: return
        currentAddProductJobs.add(productId)
        currentPagingSource?.invalidate()

        val addProduct = launchWithExceptionHandler {
            addProductBlock(
                productId = productId,
                mgCustomerId = mgCustomerId,
                site = site
            )
        }

        addProduct.invokeOnCompletion {
            currentAddProductJobs.remove(productId)
            currentPagingSource?.invalidate()
        }
    }

    /**
     * Throws if read before a chat has been stored. Every menu and action path that uses it relies
     * on the chat having loaded.
     */
    val chat: Chat.Set1 get() = _chat.mutableLiveData.value!!

    /**
     * Throws if read before loadMe has stored a user.
     */
    val mgMeUser: ChatUser get() = _mgMe.value!!.user

    /**
     * Puts one more of the offer [productId] into the order draft of the chat's customer
     * [mgCustomerId] (a new draft on [site] when there is none yet), works out its weight and
     * dimensions again and stores the draft on the device.
     */
    private suspend fun addProductBlock(productId: String?, mgCustomerId: String, site: Site) {
        // No product id or no matching offer on the site, looked up by the site's code, means no
        // change at all.
        productId ?: return
        val offer = productRepository
            .offers(OfferFilter(ids = listOf(productId), sites = listOfNotNull(site.code)), null)
            .await()
            .node
            ?.firstOrNull() ?: return
        // Without a stored draft, a new one is started on the given site for this customer and the
        // chat's last dialog.
        val draft = orderDraftRepository.readOrderDraft(mgCustomerId) ?: Order.Set1(
            site = site,
            mgCustomerId = mgCustomerId,
            mgDialogId = chat.lastDialog?.id,
        )
        // Deleted lines are skipped, so a product once removed from the draft gets a new line. The
        // quantity goes up by one. For example, no line gives 0 + 1 = 1, and an existing line of 2
        // gives 3.
        val line = draft.orderProducts?.node?.firstOrNull { it.offer.id == productId && !it.deleted }
        val updated = updateOrderProductQuantityUseCase.execute(draft, line, offer, (line?.quantity ?: 0.0) + 1)
        calculateWeightAndDimensions(updated)
        orderDraftRepository.add(updated)
        // postValue works from any thread. The new value reaches observers after this call
        // returns.
        _orderDraft.postValue(updated)
    }

    /**
     * Lookup order: the draft's site, then the cached default, then the gateway, which needs the
     * chat customer. A fetched null is stored in defaultSite but skipped by the let check, so the
     * next call asks the gateway again.
     */
    suspend fun getSite(): Site? {
        _orderDraft.value?.let {
            return it.site
        }
        defaultSite?.let {
            return it
        }
        val mgCustomerId = _mgCustomer.value?.id ?: return null
        val site = orderRepository.defaultSite(_customer.value?.id, mgCustomerId)
        defaultSite = site
        return site
    }

    fun isActionGranted(action: GrantedAction) = isMeActionGrantedUseCase.execute(action)

    /** The message whose menu is open, so its row can stand out; null while no menu is open. */
    val selectedMessageId = MutableLiveData<String?>(null)

    fun selectMessage(item: DialogMessageItem) {
        selectedMessageId.value = item.content.id
    }

    fun clearSelection() {
        selectedMessageId.value = null
    }

    /**
     * Deletes a message: one that never reached the gateway (still queued under its local id) is
     * dropped from the queue, a sent one is deleted at the gateway. Either way the list drops it.
     */
    fun deleteMessage(message: Message) {
        launchWithExceptionHandler {
            if (message.status == MessageStatus.SENDING || message.status == MessageStatus.FAILED) {
                (mgRepository as MGRepositoryImpl).deleteMessagesFromDb(listOf(message))
                // A queued message has no gateway copy, so its row is removed by id.
                currentPagingSource?.mutate(RemoveItem(message.id))
            } else {
                val deleted = mgRepository.deleteMessage(message.id)
                // The gateway's copy of the deleted message replaces the row, and its content
                // starts collapsed.
                currentPagingSource?.mutate(AddReplaceItem(DialogMessage(deleted, false)))
            }
        }
    }

    /** Closes the chat's open dialog and leaves the chat. */
    fun closeDialog() {
        // Only an active last dialog can be closed. exitChat fires after closeDialog returns
        // without throwing.
        val dialogId = chat.lastDialog?.takeIf { it.isActive }?.id ?: return
        launchWithExceptionHandler {
            mgRepository.closeDialog(dialogId)
            exitChat.call()
        }
    }

    /**
     * Hands the chat's open dialog to another manager: the user picker opens with the current
     * responsible selected and answers under HEADER_MENU_ASSIGN_DIALOG.
     */
    fun onTransferDialogClick() {
        val dialog = chat.lastDialog?.takeIf { it.isActive } ?: return
        assignDialogEvent.set(
            AssignChatsVM.AssignArgs.Dialog(
                dialog.id,
                R.string.chats_reassign,
                dialog.responsible?.id,
                RequestKey.HEADER_MENU_ASSIGN_DIALOG.name,
            )
        )
    }

    /** Opens the CRM customer linked to the chat; nothing happens while none is linked. */
    fun onViewCustomerClick() {
        val customerId = _customer.value?.id ?: return
        viewCustomerEvent.set(customerId)
    }

    /**
     * A message of this chat that failed to send: its row shows the error. The row is found by the
     * message's id, or by its client id while the gateway has not given it one.
     */
    fun onMessageError(message: Message) {
        // Without a loaded list there is nothing to update. The second update covers a row still
        // keyed by the client id. For example, a message queued as "u1" that the gateway named
        // "m7" is updated under both keys.
        val source = currentPagingSource ?: return
        source.mutate(UpdateItem<DialogMessage>(message.id, null) { it.copy(content = message) })
        message.uid?.takeIf { it != message.id }?.let { uid ->
            source.mutate(UpdateItem<DialogMessage>(uid, null) { it.copy(content = message) })
        }
    }

    /** The id each sent message was queued under, by the id the gateway gave it, while its row waits for the gateway's copy. */
    val sentMessageIds = HashMap<String, String>()

    /**
     * The gateway took the message queued as [localId] and gave it [id]; its copy comes with the gateway's event. When
     * that came first, the queued row goes; else the row waits for it.
     */
    fun onMessageSent(localId: String, id: String) {
        // Reads the pages loaded so far from the shared pages map under this source class's name.
        // If the gateway's copy with the new id is already among them, the queued row is removed.
        // Otherwise the pair waits in sentMessageIds.
        val loaded = MutableTransformablePagingSource.pages[MessagesPagingSource::class.java.name].orEmpty()
            .flatMap { (it as? PageLoad.Success<*>)?.data.orEmpty() }
        if (loaded.any { (it as DialogMessage).id == id }) currentPagingSource?.mutate(RemoveItem(localId)) else sentMessageIds[id] = localId
    }

    fun unpinCustomer() {
        launchWithExceptionHandler {
            updatePinnedCustomer(null)
        }
    }

    /** A search hit: the dialog shows the found message once the list has reloaded around it. */
    fun onSearchMessageClick(message: MessageItem) {
        // The target is kept both in the var and in the handle, so a recreated VM still scrolls to
        // it.
        val messageId = message.content.id
        scrollTargetMessageId = messageId
        handle[KEY_STATE_SCROLL_TARGET_MESSAGE_ID] = messageId
        refreshListEvent.call()
    }

    /** Adds the product of a product message to the customer's order draft, on the draft's site. */
    fun onAddProductClick(item: DialogProductItem) {
        // Without a site this click does nothing, while ATTACH_PRODUCT opens the site picker in
        // that case.
        launchWithExceptionHandler {
            val site = getSite() ?: return@launchWithExceptionHandler
            addProductToOrderDraft(item.productId, site)
        }
    }

    /** Shows or hides a deleted message's content; the choice is kept in the saved state. */
    fun onDeletedMessageExpandClick(item: DialogMessageItem, isExpanded: Boolean) {
        currentPagingSource?.mutate(UpdateItem(item.content.id, null, CopyMessageAction(this, isExpanded)))
    }

    /** The ids already reported read, so a row bound again does not report its message twice. */
    private val markedReadMessageIds = HashSet<String>()

    /** Reports an incoming message read at the chat gateway, once per message. */
    fun markMessageAsRead(message: Message) {
        // HashSet.add returns false for an id already there, and that is the early return.
        if (!markedReadMessageIds.add(message.id)) return
        launchWithExceptionHandler(onError = { throwable ->
            // A failed report is tried again on the next bind.
            markedReadMessageIds.remove(message.id)
            logExceptionUseCase.log(throwable)
        }) {
            mgRepository.markMessageRead(message.id)
        }
    }

    /**
     * Fetches the chat customer by the chat customer's id and stores everything through
     * setMgCustomer. A chat without a customer leaves the stored values as they were.
     */
    suspend fun loadCustomer(invalidateListItemId: Boolean) {
        val customer = chat.customer ?: return
        val mgCustomer = mgRepository.mgCustomer(customer.id)
        setMgCustomer(mgCustomer, invalidateListItemId)
    }

    public override fun onCleared() {
        // Both subscriptions are removed here, matching the two added in mgAddSubscription.
        mgConnectionRepository.removeSubscription(subscription)
        mgConnectionRepository.removeSubscription(dialogEvents)
    }

    /**
     * Waits for the first chat load to finish, whatever its result, before building the pager. The
     * factory runs again on every invalidation, and each new source replaces currentPagingSource.
     * The null initial key starts at the gateway's first cursor page. Every loaded message is
     * placed in its run, then turned into a row.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<ListItem>> {
        loadChatJob.await()

        val config = PagingConfig(pageSize = 50)
        return Pager(config, null) {
            MessagesPagingSource(this, filter as MessagesFilter).also { currentPagingSource = it }
        }
            .flow
            .map { pagingData -> pagingData.map { toDialogMessageItem(toBlockMessage(it)) } }
    }

    /**
     * Search sources are not stored in currentPagingSource, so socket events and product adds do
     * not refresh search results. Each hit is a MessageItem, as the search list's MessageViewBinder
     * draws it and hands it to onSearchMessageClick.
     */
    override fun loadSearchResults(query: String): Flow<PagingData<Any>> {
        // Uses the same page size and source class as the main list, with this chat's id and the
        // query as filter.
        val config = PagingConfig(pageSize = 50)
        return Pager(config, null) {
            MessagesPagingSource(this, MessagesFilter(chatId, query))
        }
            .flow
            .map { pagingData -> pagingData.map<DialogMessage, Any> { MessageItem(it.content) } }
    }

    /**
     * Marks this chat unread ([unread]) or read at the chat gateway. The chat's new unread state
     * comes back through the chat subscription, which refreshes the menu.
     */
    fun markChat(unread: Boolean) {
        launchWithExceptionHandler {
            mgRepository.markChat(chatId, unread)
        }
    }

    fun toggleCustomerBlock(block: Boolean) {
        // Reads the customer id from the chat LiveData. Without a loaded chat or a customer,
        // nothing is sent.
        val customerId = chatLiveData.value?.customer?.id ?: return
        launchWithExceptionHandler {
            toggleCustomerBlockBlock(
                block,
                customerId
            )
        }
    }

    /** Blocks or unblocks the chat customer; the chat shows it once the customer event arrives. */
    private suspend fun toggleCustomerBlockBlock(block: Boolean, customerId: String) {
        mgRepository.toggleCustomerBlock(customerId, block)
    }

    /** Adds the [phone] picked in a message to the CRM [customer], then reloads the chat customer. */
    private suspend fun setCustomerPhone(customer: Customer.Set6, phone: String?) {
        // A blank or missing phone is ignored without a toast.
        if (phone.isNullOrBlank()) return
        customerRepository.addCustomerPhone(customer.id, phone)
        onCustomerEdited()
    }

    /** Writes the name picked in a message as the CRM [customer]'s last name, then reloads the chat customer. */
    private suspend fun setCustomerLastName(customer: Customer.Set6, lastName: String?) {
        // A blank or missing name is ignored without a toast.
        if (lastName.isNullOrBlank()) return
        customerRepository.editCustomerLastName(customer.id, lastName)
        onCustomerEdited()
    }

    /**
     * Reloads with list invalidation, so product rows follow the edited customer, then shows the
     * success toast.
     */
    private suspend fun onCustomerEdited() {
        loadCustomer(true)
        showToastEvent.set(Toast.Args(type = Toast.Action.SUCCESS, textRes = R.string.toast_success))
    }

    /**
     * Opens the customer's order list, filtered by the linked CRM customer, which may be null. The
     * list also gets the data to start a new order for this chat, where the first name falls back
     * to the customer's name. Results come back under EDIT_ORDER. Without a chat customer, nothing
     * opens.
     */
    fun onOrderClick() {
        val mgCustomerId = chat.customer?.id ?: return
        val customerId = _customer.value?.id
        val filter = OrderFilter(customerId = customerId)
        val openOrderArgs = chat.run {
            OrderVM.Args(
                null,
                customerId,
                RequestKey.EDIT_ORDER.name,
                lastDialog?.id,
                customer?.id,
                customer?.firstName ?: customer?.name,
                customer?.lastName,
                true,
                null
            )
        }
        val args = OrdersListVM.Args(
            action = RequestKey.EDIT_ORDER.name,
            filter = filter,
            mgCustomerId = mgCustomerId,
            openOrderArgs = openOrderArgs
        )
        openOrdersListBottomSheetEvent.post(args)
    }

    /**
     * Writes the customer, the linked CRM customer, the last order and the stored draft in that
     * order. These are LiveData setValue calls, so this must run on the main thread. Each write
     * also triggers the menu observers. Invalidating the list lets product rows pick up the new
     * customer and draft.
     */
    suspend fun setMgCustomer(mgCustomer: MgCustomer.Set1, invalidateListItemId: Boolean) {
        _mgCustomer.value = mgCustomer
        _customer.value = mgCustomer.customer
        _lastOrder.value = mgCustomer.customer?.lastOrder
        _orderDraft.value = orderDraftRepository.readOrderDraft(mgCustomer.id)
        if (invalidateListItemId) {
            currentPagingSource?.invalidate()
        }
    }

    /**
     * Opens one order by id, and the sheet answers under VIEW_ORDER.
     */
    fun onOrderClick(orderId: String) {
        val args = OrderVM.Args(
            orderId,
            null,
            RequestKey.VIEW_ORDER.name,
        )
        openOrderBottomSheetEvent.post(args)
    }

    /**
     * Each name is used as a fragment result key, and the name strings are handed to child sheets
     * as the key to answer under. MESSAGE_* results carry their value under the key's own name.
     */
    enum class RequestKey {
        HEADER_MENU_ASSIGN_DIALOG,
        HEADER_MENU_VIEW_CUSTOMER,
        HEADER_MENU_EDIT_CUSTOMER,
        ATTACH_CAPTURE_PHOTO,
        ATTACH_CAPTURE_VIDEO,
        ATTACH_IMAGE,
        ATTACH_DOCUMENT,
        ATTACH_PRODUCT,
        ATTACH_PAYMENT_LINK,
        MESSAGE_COPY_TEXT,
        MESSAGE_COPY_URL,
        MESSAGE_OPEN_URL,
        MESSAGE_CALL_PHONE,
        MESSAGE_SEND_EMAIL,
        MESSAGE_SAVE_PHONE,
        MESSAGE_SAVE_NAME,
        MESSAGE_OPEN_PRODUCT,
        MESSAGE_OPEN_ORDER,
        SELECT_PRODUCT_FOR_SEND_MESSAGE,
        ATTACH_ORDER,
        SELECT_ORDER_FOR_SEND_MESSAGE,
        CAPTURE_RESULT,
        SELECT_TEMPLATE,
        SEND_MESSAGE_PAYMENT_LINK,
        EDIT_ORDER,
        VIEW_ORDER,
        HEADER_MENU_ADD_TAG,
        SELECT_SITE,
        RECORD_VOICE_MESSAGE
    }

    /**
     * Sends each child screen's result to a repository call or to one of the events above. Keys
     * not listed fall through to the empty branch.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            // The voice message sheet hands back the recorded file (null when it could not be kept).
            RequestKey.RECORD_VOICE_MESSAGE -> {
                result.getParcelable<Uri>("RESULT_URI")?.let(inputDelegate::sendVoiceMessage)
            }

            RequestKey.HEADER_MENU_ASSIGN_DIALOG -> {
                // After the dialog is handed over, the list scrolls to its newest message.
                scrollToBottomEvent.call()
            }

            RequestKey.HEADER_MENU_VIEW_CUSTOMER -> {
                // The customer is reloaded only when the detail screen reports an updated customer
                // id.
                if (result.getString(bundleKeyUpdatedCustomerId) != null) {
                    launchWithExceptionHandler {
                        loadCustomer(true)
                    }
                }
            }

            RequestKey.HEADER_MENU_EDIT_CUSTOMER -> {
                // The customer created or edited in the sheet is pinned to the chat customer,
                // which also reloads it.
                result.getParcelable<EditCustomerVM.Result>("KEY_RESULT")?.let { editResult ->
                    launchWithExceptionHandler {
                        updatePinnedCustomer(editResult.customer.id)
                    }
                }
            }

            RequestKey.ATTACH_CAPTURE_PHOTO -> {
                capturePhotoEvent.call()
            }

            RequestKey.ATTACH_CAPTURE_VIDEO -> {
                captureVideoEvent.call()
            }

            RequestKey.ATTACH_IMAGE -> {
                showAttachImageChooser.call()
            }

            RequestKey.ATTACH_DOCUMENT -> {
                showAttachDocumentChooser.call()
            }

            RequestKey.ATTACH_PRODUCT -> {
                launchWithExceptionHandler {
                    // Products need a site, so the site picker runs first when getSite finds none.
                    // Its answer under SELECT_SITE then opens the product picker.
                    if (getSite() != null) {
                        showAttachProductPicker.call()
                    } else {
                        onShowSitePicker.call()
                    }
                }
            }

            RequestKey.ATTACH_PAYMENT_LINK -> {
                // Payment links are listed for the linked CRM customer. The id is null when none
                // is linked.
                openAttachPaymentLinkBottomSheet.set(
                    PaymentLinksBottomSheetFragment().apply {
                        arguments = bundleOf(
                            ARG_KEY to PaymentLinksVM.Args(
                                OrderFilter(customerId = _customer.value?.id)
                            )
                        )
                    }
                )
            }

            RequestKey.MESSAGE_COPY_TEXT -> {
                result.getString(requestKey.name)?.let {
                    copyTextEvent.set(it)
                }
            }

            RequestKey.MESSAGE_COPY_URL -> {
                result.getString(requestKey.name)?.let {
                    copyUrlEvent.set(it)
                }
            }

            RequestKey.MESSAGE_OPEN_URL -> {
                result.getString(requestKey.name)?.let {
                    val uri = Uri.parse(it)
                    openUrlSpanEvent.set(uri)
                }
            }

            // Phone and e-mail results take the same path as links: the string is parsed into a
            // Uri and sent on openUrlSpanEvent.
            RequestKey.MESSAGE_CALL_PHONE -> {
                result.getString(requestKey.name)?.let {
                    val uri = Uri.parse(it)
                    openUrlSpanEvent.set(uri)
                }
            }

            RequestKey.MESSAGE_SEND_EMAIL -> {
                result.getString(requestKey.name)?.let {
                    val uri = Uri.parse(it)
                    openUrlSpanEvent.set(uri)
                }
            }

            RequestKey.MESSAGE_SAVE_PHONE -> {
                // With a CRM customer the phone is added to it. Without one, the create sheet
                // opens with the phone filled in.
                val phone = result.getString(requestKey.name)
                val customer = _customer.value
                if (customer != null) {
                    launchWithExceptionHandler {
                        setCustomerPhone(customer, phone)
                    }
                } else {
                    createCustomer(phone = phone)
                }
            }

            RequestKey.MESSAGE_SAVE_NAME -> {
                // The picked name is written as a last name, or prefilled in the create sheet when
                // no CRM customer is linked.
                val lastName = result.getString(requestKey.name)
                val customer = _customer.value
                if (customer != null) {
                    launchWithExceptionHandler {
                        setCustomerLastName(customer, lastName)
                    }
                } else {
                    createCustomer(name = lastName)
                }
            }

            RequestKey.MESSAGE_OPEN_PRODUCT -> {
                result.getString(requestKey.name)?.let {
                    openProductDetailsEvent.set(ProductVM.Args(null, it, null))
                }
            }

            RequestKey.MESSAGE_OPEN_ORDER -> {
                result.getString(requestKey.name)?.let {
                    onOrderClick(it)
                }
            }

            RequestKey.SELECT_PRODUCT_FOR_SEND_MESSAGE -> {
                result.getParcelable<Offer.Set2>(bundleKeyOffer)?.let {
                    inputDelegate.sendProductMessage(it)
                }
            }

            RequestKey.ATTACH_ORDER -> {
                // The order picker answers under SELECT_ORDER_FOR_SEND_MESSAGE, limited to the
                // linked CRM customer's orders.
                selectOrderEvent.post(
                    SelectOrderVM.Args(
                        requestKey = RequestKey.SELECT_ORDER_FOR_SEND_MESSAGE.name,
                        orderFilter = OrderFilter(customerId = _customer.value?.id)
                    )
                )
            }

            RequestKey.SELECT_ORDER_FOR_SEND_MESSAGE -> {
                // Two result shapes are accepted: a chat message order under its own key first,
                // else an order under bundleKeyOrder.
                val order: Order.SetChatMessage? = result.getParcelable("KEY_RESULTSELECT_ORDER")
                if (order != null) {
                    inputDelegate.sendOrderMessage(order)
                } else {
                    result.getParcelable<Order.Set2>(bundleKeyOrder)?.let {
                        inputDelegate.sendOrderMessage(it)
                    }
                }
            }

            RequestKey.CAPTURE_RESULT -> {
                result.getParcelable<Uri>(bundleKeyUri)?.let {
                    inputDelegate.sendUploadMessage(listOf(it))
                }
            }

            RequestKey.SEND_MESSAGE_PAYMENT_LINK -> {
                result.getString(bundleKeyPaymentLink)?.let {
                    // The payment link is put into the input field for the user to send, not sent
                    // at once.
                    inputDelegate._inputViewState.value =
                        ChatDialogInputDelegate.ViewState.Simple(it, null)
                }
            }

            RequestKey.EDIT_ORDER -> {
                // A saved draft replaces the stored one, a deleted draft clears it, and an order
                // made from the draft becomes the last order. A saved order replaces the last
                // order only when it is that same order. Every result except a saved order, or a
                // missing one, reloads the list. For example, DraftDeleted clears the draft and
                // refreshes, while OrderSaved for another order changes nothing.
                val orderResult = result.getParcelable<OrderBottomSheet.Result>("RESULT_KEY")
                when (orderResult) {
                    is OrderBottomSheet.Result.DraftSaved -> {
                        _orderDraft.value = orderResult.draft
                    }

                    is OrderBottomSheet.Result.DraftDeleted -> {
                        _orderDraft.value = null
                    }

                    is OrderBottomSheet.Result.OrderCreatedFromDraft -> {
                        _lastOrder.value = orderResult.order
                    }

                    is OrderBottomSheet.Result.OrderSaved -> {
                        if (_lastOrder.value?.id == orderResult.order.id) {
                            _lastOrder.value = orderResult.order
                        }
                    }

                    else -> {}
                }
                if (orderResult != null && orderResult !is OrderBottomSheet.Result.OrderSaved) {
                    refreshListEvent.call()
                }
            }

            RequestKey.SELECT_SITE -> {
                // Only the first picked Extra is used, and its payload is cast to Site.
                val site = result
                    .getParcelableArrayList<Extra>("result")
                    ?.map {
                        it.payload as Site
                    }
                    ?.firstOrNull()
                // The product id travels back in a nested payload bundle. The chosen site becomes
                // the default; without an id the product picker opens instead of adding.
                val productId = result.getParcelable<Bundle>("payload")
                    ?.getString("productId")
                // The chosen site becomes the default for later getSite calls. A product id in the
                // payload is added to the draft at once, and without one the product picker opens.
                if (site != null) {
                    defaultSite = site
                    if (productId != null) {
                        addProductToOrderDraft(productId, site)
                    } else {
                        showAttachProductPicker.call()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Receives gateway socket events for the dialog. A customer update is parsed from JSON and
     * applied only when it is this chat's customer. A null payload or a null parse result is
     * ignored. setMgCustomer suspends and sets LiveData values, so it runs in viewModelScope,
     * whose dispatcher is the main thread. Channel changes and new messages only invalidate the
     * current list, which then reloads from the gateway.
     */
    class EventSubscription(private val viewModel: ChatDialogVM) : MGConnectionRepository.EventSubscription {

        override fun onEvent(action: String?, payload: String?) {
            when (action) {
                "customer_updated" -> {
                    val mgCustomer = viewModel.moshi
                        .adapter(MgCustomer.Set1::class.java)
                        .fromJson(payload ?: return) ?: return
                    if (mgCustomer.id == viewModel.chat.customer?.id) {
                        viewModel.viewModelScope.launch {
                            viewModel.setMgCustomer(mgCustomer, true)
                        }
                    }
                }

                "channel_updated", "channel_message_created" -> {
                    viewModel.currentPagingSource?.invalidate()
                }
            }
        }
    }

    companion object {

        /**
         * These bundle keys have to match the keys the child screens write their results under.
         */
        const val ARG_KEY = "args"

        const val bundleKeyUri = "RESULT_URI"

        const val bundleKeyPaymentLink = "RESULT_PAYMENT_LINK"

        const val bundleKeyUpdatedCustomerId = "result.updatedCustomerId"

        const val bundleKeyOffer = "RESULT_KEY_PRODUCT_OFFER"

        const val bundleKeyOrder = "result.order"

        /**
         * These saved-state keys hold the VM state that survives process recreation.
         */
        const val KEY_STATE_CHAT = "KEY_STATE_CHAT"

        const val KEY_STATE_MESSAGE_AREA_POINTER = "KEY_STATE_MESSAGE_AREA_POINTER"

        const val KEY_STATE_SCROLL_TARGET_MESSAGE_ID = "KEY_STATE_SCROLL_TARGET_MESSAGE_ID"

        const val KEY_STATE_IS_USER_SCROLLED_UP = "KEY_STATE_IS_USER_SCROLLED_UP"

        const val KEY_STATE_MG_ME = "KEY_STATE_MG_ME"

        const val KEY_STATE_MG_CUSTOMER = "KEY_STATE_MG_CUSTOMER"

        const val KEY_STATE_CUSTOMER = "KEY_STATE_CUSTOMER"

        const val KEY_STATE_CUSTOMER_ORDER_DRAFT = "KEY_STATE_CUSTOMER_ORDER_DRAFT"

        const val KEY_STATE_CUSTOMER_LAST_ORDER = "KEY_STATE_CUSTOMER_LAST_ORDER"

        const val KEY_STATE_SHOW_UNREAD_SEPARATOR = "KEY_STATE_SHOW_UNREAD_SEPARATOR"

        const val KEY_STATE_EXPANDED_DELETED_MESSAGES = "KEY_STATE_EXPANDED_DELETED_MESSAGES"

        const val KEY_STATE_EXPANDED_TRANSCRIPTION_FILES = "KEY_STATE_EXPANDED_TRANSCRIPTION_FILES"

        const val KEY_STATE_FIRST_UNREAD_MESSAGE_ID = "KEY_STATE_FIRST_UNREAD_MESSAGE_ID"

        const val KEY_STATE_IS_INITIALIZED = "KEY_STATE_IS_INITIALIZED"
    }

    /**
     * The chat's messages, a page per gateway cursor. The gateway answers newest first, and so are
     * the pages kept; the loaded pages can be changed in place (a sent message goes first, an edited
     * one is replaced) without loading them again. Deleted messages the user expanded stay expanded.
     */
    class MessagesPagingSource(
        private val viewModel: ChatDialogVM,
        private val filter: MessagesFilter,
    ) : MutableTransformablePagingSource<DialogMessage>(filter.query?.let { "?$it" }.orEmpty()) {

        /**
         * The dialog lists its messages oldest first, the newest last, as its scroll helpers read it:
         * the newest page loads first and each older page goes before it. Search hits stay newest first.
         */
        override suspend fun load(params: LoadParams<String>): LoadResult<String, DialogMessage> {
            val result = super.load(params)
            // Search results and anything that is not a page pass through unchanged.
            if (filter.query != null || result !is LoadResult.Page) return result
            // The page is turned around to oldest first. The cursor to older messages becomes
            // prevKey, so older pages are prepended. nextKey is null because the first page loaded
            // is the newest. For example, the gateway's [m50 … m1] becomes [m1 … m50], and the
            // next older page loads before m1.
            return LoadResult.Page(result.data.asReversed(), prevKey = result.nextKey, nextKey = null)
        }

        // Each message is wrapped with its expanded flag from the saved state. A further cursor is
        // given only while the gateway reports a next page. A failure is logged and returned as
        // PageLoad.Error instead of being thrown.
        override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<DialogMessage> = try {
            val page = viewModel.mgRepository.messages(filter, pageCursor, pageSize)
            val expanded = viewModel.expandedDeletedMessages.value.orEmpty()
            val messages = page.node.orEmpty().map { DialogMessage(it, it.id in expanded) }
            val pageInfo = page.pageInfo
            PageLoad.Success(messages, prevKey = null, nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage })
        } catch (e: Exception) {
            viewModel.logExceptionUseCase.log(e)
            PageLoad.Error(e)
        }
    }

    /**
     * Places [message] in its run of messages by one author on one day, among the messages loaded so
     * far (newest first): the oldest of a run shows the header, the newest the tail. The first
     * unread message carries the "new messages" divider while it is shown.
     */
    private fun toBlockMessage(message: DialogMessage): DialogBlockMessage {
        // The loaded list is newest first, so index + 1 is the older neighbour and index - 1 the
        // newer one. A message not yet among the loaded pages has no neighbours and counts as both
        // header and tail. For example, in [m3 by X, m2 by X, m1 by Y] on one day, m2 is a header
        // but not a tail, and m3 is a tail but not a header.
        val loaded = MutableTransformablePagingSource.pages[MessagesPagingSource::class.java.name].orEmpty()
            .flatMap { (it as? MutableTransformablePagingSource.PageLoad.Success<*>)?.data.orEmpty() }
            .filterIsInstance<DialogMessage>()
        val index = loaded.indexOfFirst { it.id == message.id }
        val older = if (index < 0) null else loaded.getOrNull(index + 1)?.content
        val newer = if (index < 0) null else loaded.getOrNull(index - 1)?.content
        // The divider goes on the first unread message only while showUnreadSeparator is true.
        val firstUnreadId = firstUnreadMessageId.value?.takeIf { showUnreadSeparator.value == true }
        return DialogBlockMessage(
            content = message.content,
            isHeaderItem = older == null || !isSameRun(older, message.content),
            isTailItem = newer == null || !isSameRun(message.content, newer),
            isFirstUnread = message.id == firstUnreadId,
            isExpandedDeleted = message.isExpanded,
        )
    }

    /**
     * Two neighbouring messages share a run when one author wrote both on the same day. A customer and a
     * user may have the same id, so the author's kind counts too.
     */
    private fun isSameRun(older: Message, newer: Message): Boolean =
        older.messageAuthor?.let { it.javaClass to it.id } == newer.messageAuthor?.let { it.javaClass to it.id } &&
            older.getDate() == newer.getDate()
}
