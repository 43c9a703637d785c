package com.telravia.mobile.data.repository

import com.telravia.mobile.model.customer.Customer
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * The deferred new customer GetEditCustomerUseCase edits when there is no customer to read
 * ([classId] 1): an empty customer, not saved yet.
 */
class NewCustomerCallable(
    @Suppress("unused") private val impl: CustomerRepositoryImpl,
    private val classId: Int,
) : Callable<Single<Customer.Set1>> {

    override fun call(): Single<Customer.Set1> {
        check(classId == 1) { "Unknown new customer $classId" }
        return Single.just(Customer.Set1())
    }
}
