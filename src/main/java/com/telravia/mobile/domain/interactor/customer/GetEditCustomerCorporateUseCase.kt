package com.telravia.mobile.domain.interactor.customer

import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue
import com.telravia.mobile.model.filter.CustomFieldListFilter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle

/**
 * The corporate customer the edit form works on: the stored one, or a new one when no id is given,
 * together with the corporate customers' custom fields, as GetEditCustomerUseCase does for customers.
 */
class GetEditCustomerCorporateUseCase(
    val customerRepository: CustomerRepository,
    val referenceRepository: ReferenceRepository
) {

    /**
     * Both sources run on subscription; if either fails, the whole Single fails. Every active custom
     * field the customer holds no value for is added empty, so the form offers it.
     */
    fun execute(customerCorporateId: String?): Single<CustomerCorporate.Set1> =
        Single.zip(
            if (customerCorporateId != null) {
                rxSingle {
                    customerRepository.customerCorporateSuspending(customerCorporateId) as CustomerCorporate.Set1
                }.subscribeOn(Schedulers.io())
            } else {
                Single.fromCallable { CustomerCorporate.Set1() }
            },
            referenceRepository.customFields(CustomFieldListFilter(entity = CustomFieldEntity.CUSTOMER_CORPORATE)),
        ) { customerCorporate, customFields ->
            val values = customerCorporate.customFields.orEmpty()
            customerCorporate.customFields = values + customFields
                .filter { field -> field.active != false && values.none { it.code == field.code } }
                .map { field -> CustomFieldWithSingleValue(field, null as String?) }
            customerCorporate
        }
}
