/*
 * Supplies the order for an order screen as a suspend function. It returns an existing order when
 * orderId is set, otherwise a stored draft for mgCustomerId, otherwise a newly created order.
 * Repository Singles run on the io scheduler and are awaited, so errors from them are thrown to
 * the caller.
 */
package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.data.repository.OrderRepositoryImpl
import com.telravia.mobile.data.repository.OrderCallable
import com.telravia.mobile.data.repository.NewOrderCallable
import com.telravia.mobile.model.order.Order
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

class OrderOrDraftLoader(
    val orderId: String?,
    val useCase: GetOrderUseCase,
    val mgCustomerId: String?,
    val customerId: String?,
    val siteId: String?
) : suspend (CoroutineScope) -> Order.Set1 {

    override suspend fun invoke(scope: CoroutineScope): Order.Set1 {
        if (orderId != null) {
            return Single.defer(
                OrderCallable(orderId, useCase.orderRepository as OrderRepositoryImpl, 1),
            ).subscribeOn(Schedulers.io()).await()
        } else if (mgCustomerId != null) {
            try {
                // The !! turns a null draft into an exception, so both a missing draft and a
                // failed read fall through to creating a new order.
                return useCase.orderDraftRepository.readOrderDraft(mgCustomerId)!!
            } catch (e: Exception) {
                // No usable draft stored, a new order is created below
            }
        }

        // Reached when orderId is null and there is no mgCustomerId or no draft was read, so
        // mgCustomerId, siteId and customerId may all be null here.
        return Single.defer(
            NewOrderCallable(0, mgCustomerId, siteId, useCase.orderRepository as OrderRepositoryImpl, customerId),
        ).subscribeOn(Schedulers.io()).await()
    }
}
