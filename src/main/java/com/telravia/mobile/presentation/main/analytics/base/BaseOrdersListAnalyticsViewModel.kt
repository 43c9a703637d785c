package com.telravia.mobile.presentation.main.analytics.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrdersTotal

/**
 * Base of the order-list widgets (expired and unpaid orders): the first orders matching the widget's
 * filter in its period, and how many there are with their total.
 */
abstract class BaseOrdersListAnalyticsViewModel(
    private val orderRepository: OrderRepository,
    isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    analyticsWidgetRepository: AnalyticsWidgetRepository,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    logExceptionUseCase: LogExceptionUseCase,
    handle: SavedStateHandle,
) : BaseAnalyticsViewModel(isMeActionGrantedUseCase, analyticsWidgetRepository, logAnalyticsEventUseCase, logExceptionUseCase, handle) {

    /** The orders this widget lists within its period. */
    protected abstract val listFilter: OrderFilter

    var ordersTotal: OrdersTotal? = null
        private set

    private val openOrder = MutableLiveData<Event<Order.Set3>>()
    val onOpenOrder: LiveData<Event<Order.Set3>> = openOrder

    override suspend fun loadHeaderData() {
        ordersTotal = analyticsWidgetRepository.ordersTotal(listFilter)
    }

    override suspend fun loadChartData(): List<Order.Set3> =
        orderRepository.ordersSet3(listFilter, null, LIST_SIZE).node.orEmpty()

    fun onOrderClick(order: Order.Set3) {
        openOrder.set(order)
    }

    /** Opens the orders list with every order this widget counts. */
    fun openAllOrders() {
        openOrderList(listFilter)
    }

    companion object {
        /** How many orders the widget lists. */
        const val LIST_SIZE = 5
    }
}
