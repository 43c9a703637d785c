/*
 * Loads the customer to edit, or a newly built customer when no id is given, together with the
 * customer custom field definitions, and merges them into one Customer.Set1. The customer load
 * runs deferred on the io scheduler. Single.zip then hands both results to a
 * CustomFieldsZipFunction built around CustomerCustomFieldsJoiner, which also receives the
 * optional initial customer, phone number and email.
 */
package com.telravia.mobile.domain.interactor.customer

import com.telravia.mobile.data.repository.CustomerRepositoryImpl
import com.telravia.mobile.data.repository.CustomerCallable
import com.telravia.mobile.data.repository.NewCustomerCallable
import com.telravia.mobile.data.repository.ReferenceRepositoryImpl
import com.telravia.mobile.domain.interactor.company.CustomFieldsZipFunction
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.filter.CustomFieldListFilter
import com.telravia.mobile.model.mg.chat.customer.Customer
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetEditCustomerUseCase(
    val customerRepository: CustomerRepository,
    val referenceRepository: ReferenceRepository
) {

    /**
     * Both repositories must be the Impl classes, since the casts below throw ClassCastException
     * for any other implementation.
     */
    fun execute(
        customerId: String?,
        initialCustomer: Customer.Set1? = null,
        mgPhoneNumber: String? = null,
        mgEmail: String? = null
    ): Single<com.telravia.mobile.model.customer.Customer.Set1> {

        // The zipped Single emits only after both sources succeed, and an error from either one
        // fails the whole result.
        return Single.zip(

            if (customerId != null) Single.defer(
                CustomerCallable(3, customerRepository as CustomerRepositoryImpl, customerId),
            ).subscribeOn(Schedulers.io())
            else Single.defer(
                NewCustomerCallable(customerRepository as CustomerRepositoryImpl, 1),
            ).subscribeOn(Schedulers.io()),

            (referenceRepository as ReferenceRepositoryImpl).customFields(CustomFieldListFilter(entity = CustomFieldEntity.CUSTOMER)),

            CustomFieldsZipFunction(
                CustomerCustomFieldsJoiner(initialCustomer, mgPhoneNumber, mgEmail, this),
                2
            )
        )
    }
}
