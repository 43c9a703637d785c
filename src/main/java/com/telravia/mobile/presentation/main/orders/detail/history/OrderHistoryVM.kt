/*
 * Loads an order's history page by page and turns each entry into two rows: one for its source and
 * one for what changed. The order id comes from the saved-state Args and seeds the filter. Each
 * new paging source reads that filter when it is built. Customer taps in rows are exposed as
 * Event-wrapped LiveData for the screen to observe.
 */
package com.telravia.mobile.presentation.main.orders.detail.history

import com.telravia.mobile.model.order.history.OrderHistoryItemChangeContact
import com.telravia.mobile.model.order.history.OrderHistoryItemChangeCustomer
import com.telravia.mobile.model.order.history.OrderHistoryItemChangeStatus
import com.telravia.mobile.model.order.history.OrderHistoryItem
import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.flatMap
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderHistoryFilter
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

class OrderHistoryVM(
    private val application: Application,
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
    private val orderRepository: OrderRepository,
) : PagingListFragmentVM(leuc) {

    /**
     * checkNotNull throws IllegalStateException when the handle holds no "args", so this screen
     * must be opened with Args under that key.
     */
    private val innerFilter = MutableStateFlow(OrderHistoryFilter(checkNotNull(handle.get<Args>("args")).orderId, false))
    override val currentFilter: StateFlow<OrderHistoryFilter> = innerFilter

    /** A source of the history the current filter names, for the lazy initializer's id 19. */
    fun createPagingSource() = OrderHistorySource(application, orderRepository, innerFilter.value)

    /**
     * The filter parameter is not read; each source takes innerFilter.value when the factory runs.
     */
    override suspend fun loadListResults(filter: Any?): Flow<PagingData<IOrderHistoryAdapterItem>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = dataSourceFactory@{
                return@dataSourceFactory OrderHistorySource(
                    application = application,
                    orderRepository = orderRepository,
                    filter = innerFilter.value,
                )
            }
        ).flow.map { pagingData -> pagingData.flatMap { listOf(OrderHistorySourceAdapterItem(it), changeItem(it)) } }
    }

    /**
     * The change row of [item]: a status change, a contact person's or the customer's change get
     * rows of their own (the latter two link to the customers), any other field the plain row.
     */
    private fun changeItem(item: OrderHistoryItem): IOrderHistoryAdapterItem = when {
        // The checks run in order, so an entry that has both a status and a contact change gets
        // only the status row.
        item.oldStatus != null || item.newStatus != null -> OrderHistoryStatusAdapterItem(
            item.id,
            OrderHistoryItemChangeStatus(item.id, item.createdAt, item.oldStatus, item.newStatus, item.comment),
        )
        item.oldContact != null || item.newContact != null -> OrderHistoryContactAdapterItem(
            item.id,
            OrderHistoryItemChangeContact(item.fieldName, item.customField, item.oldValue, item.oldContact, item.newValue, item.newContact),
        )
        item.oldCustomer != null || item.newCustomer != null -> OrderHistoryCustomerAdapterItem(
            item.id,
            OrderHistoryItemChangeCustomer(item.fieldName, item.customField, item.oldValue, item.oldCustomer, item.newValue, item.newCustomer),
        )
        else -> OrderHistoryAdapterItem(application, item)
    }

    /**
     * Parcelable so the order id can be kept in the SavedStateHandle under "args".
     */
    @Parcelize
    internal data class Args(
        val orderId: String,
    ) : Parcelable

    val onClearList = MutableLiveData<Event<Unit>>()

    /**
     * The mutable LiveData stays private and only read-only LiveData is exposed, so only this
     * class can post events.
     */
    private val showCustomerEvent = MutableLiveData<Event<String>>()
    val onShowCustomerEvent: LiveData<Event<String>> = showCustomerEvent

    private val showCustomerCorporateEvent = MutableLiveData<Event<String>>()
    val onShowCustomerCorporateEvent: LiveData<Event<String>> = showCustomerCorporateEvent

    /** A tap on a customer in a history row: opens the customer with [customerId]. */
    fun onCustomerClick(customerId: String) {
        // Setting value is only allowed on the main thread, so these handlers must be called from
        // UI callbacks.
        showCustomerEvent.value = Event(customerId)
    }

    /** A tap on a corporate customer in a history row: opens it by [customerCorporateId]. */
    fun onCorporateCustomerClick(customerCorporateId: String) {
        showCustomerCorporateEvent.value = Event(customerCorporateId)
    }
}
