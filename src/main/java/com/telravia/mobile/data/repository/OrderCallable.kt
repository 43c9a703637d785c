package com.telravia.mobile.data.repository

import com.telravia.mobile.model.order.Order
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * The deferred read of the order [orderId] that GetOrderUseCase subscribes to. [classId] 1 is the
 * only read it is built for.
 */
class OrderCallable(
    private val orderId: String,
    private val impl: OrderRepositoryImpl,
    private val classId: Int,
) : Callable<Single<Order.Set1>> {

    override fun call(): Single<Order.Set1> {
        check(classId == 1) { "Unknown order read $classId" }
        return impl.getOrderSetById(orderId)
    }
}
