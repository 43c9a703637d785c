package com.telravia.mobile.data.repository

import com.telravia.mobile.model.order.Order
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import java.util.concurrent.Callable

/**
 * The deferred new order that GetOrderUseCase subscribes to when there is no order to read
 * ([classId] 0): an empty order of the customer [customerId] or the chat customer [mgCustomerId],
 * on the site the CRM picks for them. [siteId] (the chat's channel) is kept for the order's
 * callers; the CRM's pick already follows the chat customer.
 */
class `OrderRepositoryImpl$$ExternalSyntheticLambda5`(
    private val classId: Int,
    private val mgCustomerId: String?,
    @Suppress("unused") private val siteId: String?,
    private val impl: OrderRepositoryImpl,
    private val customerId: String?,
) : Callable<Single<Order.Set1>> {

    override fun call(): Single<Order.Set1> {
        check(classId == 0) { "Unknown new order $classId" }
        return rxSingle {
            Order.Set1(site = impl.defaultSite(customerId, mgCustomerId), mgCustomerId = mgCustomerId)
        }
    }
}
