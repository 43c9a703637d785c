package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM
import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

/**
 * The orders sheet a chat opens for its customer: the customer's local draft first, then the
 * customer's orders, newest pages as the list scrolls. Tapping a row opens the order in a sheet
 * of its own; the add item starts a new order (after a site is picked when the account has several).
 */
class OrdersListVM(
    private val orderRepository: OrderRepository,
    private val orderDraftRepository: OrderDraftRepository,
    private val referenceRepository: ReferenceRepository,
    val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    savedStateHandle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : PagingListFragmentVM(logExceptionUseCase), FragmentResultGenericListener<OrdersListVM.RequestKey> {

    enum class RequestKey { PICK_SITE }

    val args: Args = savedStateHandle.getOrThrow("args")

    override val currentFilter = MutableStateFlow<Any?>(args.filter)

    private val showCreateOrder = MutableLiveData<Boolean>()
    /** The add item shows only while the customer has no draft: a second draft would replace the first. */
    val onShowCreateOrder: LiveData<Boolean> = showCreateOrder

    private val moveToAnotherFragmentEvent = MutableLiveData<Event<Fragment>>()
    val onMoveToAnotherFragmentEvent: LiveData<Event<Fragment>> = moveToAnotherFragmentEvent

    private val openOrderEvent = MutableLiveData<Event<OrderVM.Args>>()
    val onOpenOrderEvent: LiveData<Event<OrderVM.Args>> = openOrderEvent

    private val showSitePicker = MutableLiveData<Event<OrderSitePickerVM.Args>>()
    val onShowSitePicker: LiveData<Event<OrderSitePickerVM.Args>> = showSitePicker

    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        pagingSourceFactory = { OrdersSource(filter as OrderFilter?) },
    ).flow

    /** The draft (on the first page only) and the customer's orders, a CRM page at a time. */
    private inner class OrdersSource(private val filter: OrderFilter?) : PagingSource<String, OrderAdapterModel>() {

        override suspend fun load(params: LoadParams<String>): LoadResult<String, OrderAdapterModel> = try {
            val items = mutableListOf<OrderAdapterModel>()
            if (params.key == null) {
                val draft = orderDraftRepository.readOrderDraft(args.mgCustomerId)
                showCreateOrder.postValue(draft == null)
                draft?.let { items += OrderAdapterModel.Draft(it) }
            }
            val connection = orderRepository.ordersSet3(filter, params.key, params.loadSize)
            connection.node.orEmpty().mapTo(items) { OrderAdapterModel.Set5(it) }
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = connection.pageInfo?.takeIf { it.hasNextPage }?.endCursor,
            )
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<String, OrderAdapterModel>): String? = null
    }

    fun onOrderItemClick(item: OrderAdapterModel) {
        when (item) {
            // The draft is found by the chat's customer when the order screen opens without an id.
            is OrderAdapterModel.Draft -> openOrderEvent.set(args.openOrderArgs.copy(orderId = null))
            is OrderAdapterModel.Set5 -> openOrderEvent.set(args.openOrderArgs.copy(orderId = item.order.id))
        }
    }

    // A row's phone, customer, waybill and tracking parts all lead into the order, whose blocks
    // hold those actions.
    fun onPhoneClick(item: OrderAdapterModel) = onOrderItemClick(item)

    fun onClientClick(item: OrderAdapterModel) = onOrderItemClick(item)

    fun onWaybillClick(item: OrderAdapterModel) = onOrderItemClick(item)

    fun onTrackClick(item: OrderAdapterModel) = onOrderItemClick(item)

    /** Leaves the sheet for the full orders screen with the same filter. */
    @Suppress("UNUSED_PARAMETER")
    fun onShowAllClick(fragmentManager: FragmentManager) = onSearchClicked()

    /** Searching leaves the sheet for the full orders screen, whose search starts from the same filter. */
    fun onSearchClicked() {
        val fragment = OrdersFragment().apply {
            arguments = Bundle().apply {
                putParcelable("args", OrdersVM.Args(false, args.filter, false, args.requestKey))
            }
        }
        moveToAnotherFragmentEvent.set(fragment)
    }

    /** A new order for the chat's customer: with several sites the user picks one first. */
    fun createDraft() {
        viewModelScope.launch {
            try {
                val sites = referenceRepository.getSites().await()
                if (sites.size > 1) {
                    showSitePicker.set(OrderSitePickerVM.Args(requestKey = RequestKey.PICK_SITE.name))
                } else {
                    openNewOrder(sites.firstOrNull())
                }
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    private fun openNewOrder(site: Site?) {
        openOrderEvent.set(args.openOrderArgs.copy(orderId = null, siteId = site?.id))
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.PICK_SITE -> result.getParcelableArrayList<Extra>("result")
                ?.firstOrNull()
                ?.let { openNewOrder(it.payload as Site) }
        }
    }

    @Parcelize
    class Args(
        val action: String,
        val filter: OrderFilter,
        val mgCustomerId: String,
        val openOrderArgs: OrderVM.Args,
    ) : Parcelable {
        /** The key the opener listens on: the action it asked for. */
        val requestKey: String get() = action
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
