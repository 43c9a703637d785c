/*
 * Drives the orders list screen. It pages orders from the order repository by the active filter or
 * by a search query, applies the user's sorting and preview-field settings, and routes row actions
 * (call, SMS, email, template, chat, task, status change, delete) to navigation delegates. The
 * active filter lives either in a screen-local state flow seeded from Args.orderFilter or in the
 * repository's shared order filter, and setFilter writes to whichever one is in use. Each Pager
 * creates a fresh OrdersPagingSource and stores it in currentPagingSource, so reloads, mutations
 * and invalidations reach the source that currently feeds the list. Screen results return through
 * onFragmentResult by RequestKey, and a status pick chains into a comment screen whose result
 * performs the update.
 */
package com.telravia.mobile.presentation.main.orders

import android.os.Bundle
import androidx.lifecycle.LiveData
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.post
import com.telravia.mobile.R
import com.telravia.mobile.data.repository.FilterRepositoryImpl
import com.telravia.mobile.domain.ITaskNavDelegate
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.SmsTemplateFilter
import com.telravia.mobile.model.letter.EmailSendersType
import com.telravia.mobile.model.letter.LetterTemplateEventType
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.logger.LoggerEvent.Param.CommunicationSourcePage.Source
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.customer.Customer
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.main.orders.summary.OrdersSummaryVM
import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.dto.MGLastDialogDTO
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.settings.SortingFieldOwner
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.communications.list.CommunicationNavDelegate
import com.telravia.mobile.presentation.main.base.SearchableListFragmentVM
import com.telravia.mobile.presentation.main.base.delegates.sorting.CachingCustomFieldsDelegate
import com.telravia.mobile.presentation.main.base.delegates.sorting.PreviewFieldsDelegate
import com.telravia.mobile.presentation.main.base.delegates.sorting.SortingDelegate
import com.telravia.mobile.presentation.main.pick.sorting.toOrderBy
import com.telravia.mobile.model.orderby.OrderOrderBy
import com.telravia.mobile.presentation.main.base.settings.PreviewFieldsOwnerPresentation
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.common.ChatDialogNavDelegate
import com.telravia.mobile.presentation.main.communications.edit.email.SendEmailVM
import com.telravia.mobile.presentation.main.communications.edit.sms.SendSmsVM
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs
import com.telravia.mobile.presentation.main.impl.TaskNavDelegate
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusVM
import com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentVM
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.PageLoad
import com.telravia.mobile.presentation.main.orders.OrdersVM.RequestKey
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase

/**
 * Hilt builds this ViewModel. The saved state handle supplies the screen's Args and is shared with
 * every delegate, so their state is restored together with this one.
 */
@HiltViewModel
class OrdersVM @Inject constructor(
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,

    val applicationRepository: ApplicationRepository,
    val settingsRepository: SettingsRepository,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    val filterRepository: FilterRepository,
    val orderRepository: OrderRepository,
    val referenceRepository: ReferenceRepository,

    taskNavDelegate: TaskNavDelegate,

    private val isFrozenAccountUseCase: IsFrozenAccountUseCase,

    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
    cachingCustomFieldsDelegateFactory: CachingCustomFieldsDelegate.Factory,
    sortingDelegateFactory: SortingDelegate.Factory,
    previewFieldsDelegateFactory: PreviewFieldsDelegate.Factory,
    orderBottomSheetMenuDelegateFactory: OrderBottomSheetMenuDelegate.Factory,
) : SearchableListFragmentVM(handle, logExceptionUseCase),
    FragmentResultGenericListener<RequestKey>,
    OrderBottomSheetMenuDelegate.OrderBottomSheetMenuCallback {

    /**
     * Reassigned by the paging source factories each time a Pager creates a source, including
     * after every invalidate. Until the first source exists it is null, and every ?. call on it
     * does nothing.
     */
    var currentPagingSource: OrdersPagingSource? = null

    /**
     * Exposed under the interface type. onAddTask casts it back to TaskNavDelegate, so it must be
     * the injected implementation.
     */
    val taskNavDelegate: ITaskNavDelegate = taskNavDelegate

    /**
     * Read once at construction. Its orderFilter decides below whether this screen keeps a filter
     * of its own.
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * Built on first use from the repository's locale string. The whole string is passed to Locale
     * as the language.
     */
    val locale: Locale by lazy {
        Locale(applicationRepository.locale)
    }

    private val orderProductQuantityIsFractional: Boolean by lazy {
        settingsRepository.orderProductQuantityIsFractional
    }

    /**
     * Runs the use case once, on first read, and then keeps that code for the ViewModel's
     * lifetime.
     */
    val defaultCurrencyCode by lazy {
        getBaseCurrencyCodeUseCase.execute()
    }

    /**
     * Non-null only when Args carried a filter. In that case filter changes stay on this screen
     * and never reach the filter repository.
     */
    private val innerFilter: MutableStateFlow<OrderFilter?>? =
        args.orderFilter?.let(::MutableStateFlow)

    /**
     * The choice between the local flow and the repository is made on first access. The repository
     * flow is shared with Eagerly, so collection starts at once in viewModelScope, and the value
     * reads null until the repository emits.
     */
    override val currentFilter: StateFlow<OrderFilter?> by lazy {
        innerFilter
            ?: filterRepository
                .orderFilterFlow
                .stateIn(
                    viewModelScope,
                    SharingStarted.Eagerly,
                    null
                )
    }

    /**
     * Mirrors the same StateFlow for the UI, collected in the ViewModel's coroutine context, so
     * values written by setFilter show up here.
     */
    val currentFilterLiveData =
        currentFilter
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * All of these delegates receive this ViewModel and the same handle. page loads read
     * sortingDelegate.sortingField, and onFragmentResult feeds sorting and preview-field results
     * back to them.
     */
    val customFieldsDelegate: CachingCustomFieldsDelegate =
        cachingCustomFieldsDelegateFactory.create(SortingFieldOwner.ORDER, this, handle)

    override val sortingDelegate: SortingDelegate =
        sortingDelegateFactory.create(SortingFieldOwner.ORDER, this, handle)

    val previewFieldsDelegate: PreviewFieldsDelegate =
        previewFieldsDelegateFactory.create(
            owner = PreviewFieldsOwnerPresentation.OrderPreviewFieldsOwnerPresentation,
            viewModel = this,
            handle = handle,
        )

    val bottomSheetMenuDelegate: OrderBottomSheetMenuDelegate =
        orderBottomSheetMenuDelegateFactory.create(this, handle)

    /**
     * Nav delegates
     *
     */

    val orderNavDelegate = CommunicationNavDelegate(7)
    val callNavDelegate = CallNavDelegate()

    val sendSmsNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_SMS)
    val sendEmailNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_EMAIL)
    val chatDialogNavDelegate = ChatDialogNavDelegate()
    val sendTemplateNavDelegate = CommunicationNavDelegate(CommunicationNavDelegate.SEND_TEMPLATE)

    /**
     * Opens the status picker. onChangeOrderStatus gives it the request key "ORDER_CHANGE_STATUS",
     * the name of a RequestKey value.
     */
    val orderStatusNavDelegate = CommunicationNavDelegate(8)
    /**
     * Opens the comment screen with launch mode "ORDER_CHANGE_STATUS_COMMENT", the name of the
     * RequestKey value whose branch performs the update.
     */
    val statusCommentNavDelegate = CommunicationNavDelegate(17)

    /**
     * Called with the only site (or null) by onCreateOrderClicked, and with the picked site by the
     * PICK_SITE result. For example, with no customer filter and a site with id "s1", the
     * arguments carry siteId "s1" and no customer.
     */
    private fun createNewOrder(site: Site?) {
        val args = args.orderFilter?.customerId
            // With a customer filter the order is created for that customer without a site
            ?.let { customerId ->
                OrderVM.Args(
                    customerId = customerId,
                    orderId = null, requestKey = "CREATE_ORDER",
                    siteId = null
                )
            }
            ?: OrderVM.Args(
                orderId = null, customerId = null, requestKey = "CREATE_ORDER",
                siteId = site?.id
            )
        orderNavDelegate.navigate(args)
    }

    /**
     * Restored from the saved state, so the last loaded count survives recreation.
     * loadOrdersTotalCount writes both the field and this key.
     */
    var ordersTotalCount: Int? = handle["KEY_ORDERS_TOTAL_COUNT"]
        private set

    /**
     * Restored from the saved state under its own key.
     */
    var ordersTotalSum: Money? = handle["KEY_ORDERS_TOTAL_SUM"]
        private set

    /**
     * The same handle, kept under this name for writing the totals back.
     */
    private val totalsStateHandle: SavedStateHandle = handle

    /**
     * Filled only when more than one site exists. A site picked by the user is handled by the
     * PICK_SITE branch.
     */
    val pickSite = MutableLiveData<List<Site>>()
    val onPickSite: LiveData<List<Site>> = pickSite

    val openOrdersSummary = MutableLiveData<Event<OrdersSummaryVM.Args>>()
    val onOpenOrdersSummary: LiveData<Event<OrdersSummaryVM.Args>> = openOrdersSummary

    /**
     * Posted by onFilterClicked with the request key "ORDER_FILTER", which matches
     * RequestKey.ORDER_FILTER in onFragmentResult.
     */
    val openFilter = MutableLiveData<Event<DynamicFilterPresenterArgs>>()
    val onOpenFilter: LiveData<Event<DynamicFilterPresenterArgs>> = openFilter

    val onShowAlert = MutableLiveData<Unit?>()

    /**
     * Starts the custom-field load in a coroutine instead of awaiting it, so construction does not
     * wait for the load. Failures go to the base class's exception handler.
     */
    init {
        customFieldsDelegate.also { delegate ->
            launchWithExceptionHandler {
                delegate.startInitialLoad()
            }
        }
    }

    /**
     * Tags analytics events from this screen as the order list.
     */
    override val analyticsElement: LoggerEvent.Param.WABABannerElement.Type =
        LoggerEvent.Param.WABABannerElement.Type.ORDER_LIST

    // Loads a single order by its id, reusing the dynamic properties of the current paging source
    private suspend fun loadOrder(orderId: String): Order.Set2? {
        // Asks only for this id, with no cursor, no query and a limit of 1. It returns null when
        // the response has no nodes or an empty node list. No sorting is passed, since a single
        // row has nothing to sort.
        val filter = OrderFilter(ids = listOf(orderId))
        return orderRepository
            .getOrders(filter, null, null, 1, currentPagingSource?.cachedDynamicPropertiesNGraph)
            .await()
            .node
            ?.getOrNull(0)
    }

    /** Loads the order [orderId] again and puts it in place of its old copy in the loaded pages. */
    internal suspend fun reloadOrder(orderId: String) {
        // If the order no longer comes back (null) or no source exists yet, nothing changes and
        // the old row stays. Otherwise the list updates without a full refresh.
        loadOrder(orderId)?.let { currentPagingSource?.mutate(MutableTransformablePagingSource.Mutation.AddReplaceItem(it)) }
    }

    /**
     * Pages of 10. The factory runs again on every invalidate, which keeps currentPagingSource
     * pointing at the newest source. The base class passes the filter as Any?, so it must be an
     * OrderFilter or null.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<Order.Set2>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                OrdersPagingSource(filter = filter as OrderFilter?).also { currentPagingSource = it }
            }
        ).flow

    /**
     * Search mode: the argument is the query text, and the source has no OrderFilter, so only the
     * query narrows the results.
     */
    override fun loadSearchResults(filter: String): Flow<PagingData<Any>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                OrdersPagingSource(query = filter).also { currentPagingSource = it }
            }
        ).flow as Flow<PagingData<Any>>

    override fun onFragmentResult(result: Bundle, requestType: RequestKey) {
        when (requestType) {

            // setFilter ignores a value equal to the current filter, so returning the same filter
            // reloads nothing.
            RequestKey.ORDER_FILTER -> setFilter(
                result.getParcelable("result")
            )

            RequestKey.ORDER_CHANGE_STATUS -> {
                // The "result" list must be present, or the !! throws. Only its first status is
                // used, and an empty list passes a null status on.
                val statuses: List<Status.Set1> =
                    result.getParcelableArrayList<Status.Set1>("result")!!
                val status = statuses.firstOrNull()
                // The order travels as the picker's payload, so the comment screen can return it
                // with the chosen status.
                val order = result.getParcelable<Order.Set2>("payload")

                statusCommentNavDelegate.navigate(
                    StatusCommentVM.Args(
                        launchMode = "ORDER_CHANGE_STATUS_COMMENT",
                        status = status,
                        payload = order,
                    )
                )
            }

            RequestKey.ORDER_CHANGE_STATUS_COMMENT -> {
                val comment = result.getString("KEY_RESULT_COMMENT")
                val parcelableArgs = result.getParcelable<StatusCommentVM.Args>("KEY_RESULT_ARGS")
                val status = parcelableArgs?.status
                val order = parcelableArgs?.payload as? Order.Set2

                // Without both an order and a status nothing happens, not even a toast. comment
                // may be null.
                if (order != null && status != null) {
                    post(
                        showToastEvent,
                        Toast.Args(
                            action = Toast.Action.LOAD,
                            message = App.APPLICATION.getString(R.string.toast_action_in_progress)
                        )
                    )
                    // The list is invalidated only after the update succeeds. If the update
                    // throws, the invalidate is skipped and the old status stays on screen.
                    launchWithExceptionHandler {
                        orderRepository.updateStatus(order, status, comment).await()
                        currentPagingSource?.invalidate()
                    }
                }
            }

            RequestKey.PICK_SORTING -> {
                // The new sorting is stored first, so pages reloaded by the invalidate request the
                // new order.
                sortingDelegate.onSortingResult(result)
                currentPagingSource?.invalidate()
            }

            RequestKey.PICK_SITE -> {
                // Each Extra payload must be a Site. Only the first is used, and a missing or
                // empty list creates no order.
                result.getParcelableArrayList<Extra>("result")
                    ?.map { it.payload as Site }
                    ?.firstOrNull()
                    ?.let { site ->
                        createNewOrder(site)
                    }
            }

            // Both keys are handled the same way: the settings are stored, then the list reloads
            // so rows show the new fields.
            RequestKey.ORDER_PREVIEW_FIELDS, RequestKey.UPDATE_ORDERS_PREVIEW_FIELDS -> {
                previewFieldsDelegate.onFieldsSettingsResult(result)
                currentPagingSource?.invalidate()
            }

            else -> {

            }
        }
    }

    override fun onAddTask(item: Order.Set2) {
        // The order is passed as the second argument of the task screen args, together with the
        // "CREATE_TASK" request key.
        val orderIdNumber = item.toOrderIdNumber()
        (taskNavDelegate as TaskNavDelegate).navigate(
            TaskVM.Args(null, orderIdNumber, null, null, "CREATE_TASK")
        )
    }

    /**
     * Hands the phone number unchanged to the call delegate.
     */
    override fun onCall(phone: String) {
        callNavDelegate.navigate(
            CallNavDelegate.Args(
                phone = phone
            )
        )
    }

    /**
     * The SMS screen gets the order, the template filter for order messages, and the order-list
     * source for logging.
     */
    override fun onSendSms(order: Order.Set2) {
        sendSmsNavDelegate.navigate(
            SendSmsVM.Args(
                "SEND_SMS",
                null,
                order,
                SmsTemplateFilter.orderSendMessage(),
                Source.orderList
            )
        )
    }

    /**
     * The template screen gets only the order's phones, with the order-message template event
     * type.
     */
    override fun onSendWabaTemplate(order: Order.Set2) {
        sendTemplateNavDelegate.navigate(
            SendTemplateVM.Args(
                "SEND_WABA_TEMPLATE",
                null,
                Order.Phones.from(order),
                null,
                null,
                MGMessageTemplateEventType.ORDER_SEND_MESSAGE,
                Source.orderList
            )
        )
    }

    /**
     * The customer is passed only when unionCustomer is a Customer, otherwise null. Both order and
     * customer senders are offered.
     */
    override fun onSendEmail(order: Order.Set2) {
        sendEmailNavDelegate.navigate(
            SendEmailVM.Args(
                requestKey = "SEND_EMAIL",
                customer = order.unionCustomer as? Customer,
                order = order,
                eventType = LetterTemplateEventType.ORDER_SEND_MESSAGE,
                senderTypes = listOf(EmailSendersType.ORDER, EmailSendersType.CUSTOMER),
                source = Source.orderList
            )
        )
    }

    override fun onOpenChat(dialog: MGLastDialogDTO) {
        chatDialogNavDelegate.navigate(
            ChatDialogNavDelegate.Args(
                dialog = dialog
            )
        )
    }

    /**
     * Single selection, limited to the order's available statuses and preset to its current
     * status. A null status presets nothing.
     */
    override fun onChangeOrderStatus(order: Order.Set2) {
        orderStatusNavDelegate.navigate(
            OrderStatusVM.Args(
                selectedItems = order.status?.let { listOf(it) },
                isSingleMode = true,
                isOrderMode = true,
                whitelistItems = order.availableStatuses,
                requestKey = "ORDER_CHANGE_STATUS",
                payload = order
            )
        )
    }

    fun onCreateOrderClicked() {
        // The frozen-account check runs before any network call, so a frozen account never
        // requests sites.
        if (isFrozenAccountUseCase.execute()) {
            // a frozen account cannot create orders, only a warning is shown
            val message = App.APPLICATION.getString(R.string.frozen_account_system_is_frozen)

            post(
                showToastEvent,
                Toast.Args(action = Toast.Action.WARNING, message = message)
            )
        } else {
            launchWithExceptionHandler {
                // For example, sites [A, B] go to the picker, [A] creates an order with A's id,
                // and an empty list creates one with no site.
                val sites = referenceRepository.getSites().await()
                if (sites.size > 1) {
                    pickSite.value = sites
                } else {
                    createNewOrder(sites.firstOrNull())
                }
            }
        }
    }

    override fun onDeleteOrder(item: Order.Set2) {
        // The progress toast is shown first. The list is invalidated only if the delete succeeds,
        // so a failed delete leaves the row in place.
        post(
            showToastEvent,
            Toast.Args(
                action = Toast.Action.LOAD,
                message = App.APPLICATION.getString(R.string.toast_action_in_progress)
            )
        )
        launchWithExceptionHandler {
            orderRepository.deleteOrder(item.id).await()
            currentPagingSource?.invalidate()
        }
    }

    fun setFilter(value: OrderFilter?) {
        // Comparison uses equals on OrderFilter. An unchanged value writes and saves nothing.
        if (currentFilter.value != value) {
            // A filter whose isFilterSet is false is stored as null. For example, an empty
            // OrderFilter() clears the filter instead of being kept.
            if (value?.isFilterSet() == true) {
                // When no local flow exists, the repository must be a FilterRepositoryImpl. Its
                // state is set first and then saved under the ORDERS type.
                innerFilter?.let { it.value = value }
                    ?: (filterRepository as FilterRepositoryImpl)
                        .also { it.orderFilter.value = value }
                        .saveFilterInternal(value, SavedFilterType.ORDERS)
            } else {
                // Clearing follows the same split: the local flow when present, otherwise the
                // repository's state and its saved copy.
                innerFilter?.let { it.value = null } ?: (filterRepository as FilterRepositoryImpl).also { repository ->
                    repository.orderFilter.value = null
                    repository.saveFilterInternal(null, SavedFilterType.ORDERS)
                }
            }
        }
    }

    /** A chosen template applies its order filter; unchecking the chip (null) clears the filter. */
    fun onFilterTemplateClicked(template: FilterTemplate?) {
        setFilter(template?.filter as? OrderFilter)
    }

    fun onFilterClicked() {
        // With no filter set, the filter screen opens on an empty OrderFilter.
        post(
            openFilter, DynamicFilterPresenterArgs(
                currentFilter.value ?: OrderFilter(), "ORDER_FILTER"
            )
        )
    }

    /** The keys of the results the orders screen listens for. */
    /** Asks the CRM how many orders [filter] matches; the orders summary shows the answer. */
    fun loadOrdersTotalCount(filter: OrderFilter?) {
        // The field and the saved state are updated together, and only on success. A failure
        // leaves the previous count in both.
        launchWithExceptionHandler {
            ordersTotalCount = orderRepository.ordersTotalCount(filter).await()
                .also { totalsStateHandle["KEY_ORDERS_TOTAL_COUNT"] = it }
        }
    }

    /**
     * The key type of the generic fragment-result listener. Each value names a result handled in
     * onFragmentResult, whose other branch ignores anything else.
     */
    enum class RequestKey {
        ORDER_FILTER, ORDER_CHANGE_STATUS, ORDER_CHANGE_STATUS_COMMENT, PICK_SORTING, PICK_SITE,
        ORDER_PREVIEW_FIELDS, UPDATE_ORDERS_PREVIEW_FIELDS,
    }

    /**
     * What the orders screen opens with: whether it is the orders tab itself, a filter of its own
     * (kept local to this screen), whether an order is being picked for another screen, and the
     * key the pick goes back under.
     */
    @Parcelize
    data class Args(
        var isRoot: Boolean = false,
        var orderFilter: OrderFilter? = null,
        var isEditMode: Boolean = false,
        var requestKey: String = "",
    ) : Parcelable

    /**
     * The orders of the list, a CRM page at a time, by [filter] or by the search [query], in the
     * sorting the user picked.
     */
    inner class OrdersPagingSource(
        private val filter: OrderFilter? = null,
        private val query: String? = null,
    ) : MutableTransformablePagingSource<Order.Set2>() {

        /**
         * The custom-field codes the rows ask the CRM for beside the base fields, the same for
         * every page of this source and for reloading one of its orders; null asks for none.
         */
        var cachedDynamicPropertiesNGraph: List<String>? = null

        /**
         * Each page sends the filter, cursor, query, page size, the cached custom-field codes and
         * the current sorting as OrderOrderBy. Sorting is read per page, so a change applies to
         * every page loaded afterwards.
         */
        override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<Order.Set2> = try {
            val connection = orderRepository
                .getOrders(filter, pageCursor, query, pageSize, cachedDynamicPropertiesNGraph, sortingDelegate.sortingField?.toOrderBy(OrderOrderBy::class.java, null))
                .await()
            // Paging runs forward only, so prevKey is always null. nextKey is the end cursor only
            // while hasNextPage is true, and a null next key ends the list. A missing node list
            // gives an empty page.
            PageLoad.Success(
                connection.node.orEmpty(),
                prevKey = null,
                nextKey = connection.pageInfo?.takeIf { it.hasNextPage }?.endCursor,
            )
        } catch (e: Exception) {
            // Failures are logged and returned as an error page instead of being thrown, so the
            // pager can show the error state.
            logExceptionUseCase.log(e)
            PageLoad.Error(e)
        }
    }
}
