package com.telravia.mobile.data.repository

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.other.Contragent
import com.telravia.mobile.model.other.ContragentType
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import java.util.concurrent.Callable

/**
 * The deferred new order that GetOrderUseCase subscribes to when there is no order to read
 * ([classId] 0): an empty order of the customer [customerId] or the chat customer [mgCustomerId],
 * on the site [siteId] the user picked, else the site the CRM picks for them; a private person's
 * order in the site's country, with no products yet.
 */
class NewOrderCallable(
    private val classId: Int,
    private val mgCustomerId: String?,
    private val siteId: String?,
    private val impl: OrderRepositoryImpl,
    private val customerId: String?,
) : Callable<Single<Order.Set1>> {

    override fun call(): Single<Order.Set1> {
        check(classId == 0) { "Unknown new order $classId" }
        return rxSingle {
            val site = siteId?.let { impl.site(it) } ?: impl.defaultSite(customerId, mgCustomerId)
            Order.Set1(site = site, mgCustomerId = mgCustomerId, contragent = Contragent(ContragentType.INDIVIDUAL), country = site?.contragent?.country,
                orderProducts = Connection(mutableListOf()))
        }
    }
}
