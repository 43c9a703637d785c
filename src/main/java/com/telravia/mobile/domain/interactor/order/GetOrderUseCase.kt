package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.repository.OrderDraftRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.Order
import kotlinx.coroutines.CoroutineScope

/**
 * The order the order screen opens: the stored order [id], else the chat customer's saved draft,
 * else a new order (see OrderOrDraftLoader).
 */
class GetOrderUseCase(
    val orderRepository: OrderRepository,
    val orderDraftRepository: OrderDraftRepository,
) {
    suspend fun execute(
        scope: CoroutineScope,
        id: String?,
        customerId: String?,
        mgCustomerId: String?,
        mgChanelId: String?,
    ): Order.Set1 = OrderOrDraftLoader(id, this, mgCustomerId, customerId, mgChanelId).invoke(scope)
}
