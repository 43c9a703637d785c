package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.interactor.action.IsCustomerActionGrantedUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.Order
import io.reactivex.Single

/**
 * Saves the changes of an existing order: only what differs from [prev], the order as last loaded,
 * is sent. The answer is the order as the CRM stored it.
 */
class EditOrderUseCase(
    private val orderRepository: OrderRepository,
    val customerRepository: CustomerRepository,
    val isCustomerActionGrantedUseCase: IsCustomerActionGrantedUseCase,
) {
    fun execute(order: Order.Set1, prev: Order.Set1?): Single<Order.Set1> =
        orderRepository.editOrder(order, prev)
}
