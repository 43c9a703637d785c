package com.telravia.mobile.data.repository

import com.telravia.mobile.model.customer.Customer
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import java.util.concurrent.Callable

/**
 * The deferred read of the customer [customerId] that GetEditCustomerUseCase subscribes to.
 * [classId] 3 is the only read it is built for.
 */
class CustomerCallable(
    private val classId: Int,
    private val impl: CustomerRepositoryImpl,
    private val customerId: String,
) : Callable<Single<Customer.Set1>> {

    override fun call(): Single<Customer.Set1> {
        check(classId == 3) { "Unknown customer read $classId" }
        return rxSingle { impl.customerSuspending(customerId) }
    }
}
