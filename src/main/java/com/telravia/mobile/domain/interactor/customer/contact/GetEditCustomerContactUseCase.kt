package com.telravia.mobile.domain.interactor.customer.contact

import com.telravia.mobile.domain.interactor.customer.GetEditCustomerUseCase
import com.telravia.mobile.domain.interactor.customer.CustomerCustomFieldsJoiner
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.contact.CustomerContact
import com.telravia.mobile.model.customfield.CustomFieldEntity
import com.telravia.mobile.model.filter.CustomFieldListFilter
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/** Loads a corporate customer's contact for editing, with the customer a new contact starts from. */
class GetEditCustomerContactUseCase(
    val customerRepository: CustomerRepository,
    val referenceRepository: ReferenceRepository,
) {
    /** The contact being edited and the empty customer (with every customer custom field) a new contact gets. */
    class Result(val customerContact: CustomerContact.Set1, val defaultCustomer: Customer.Set1)

    /**
     * The contact [customerContactId] of the corporate customer [customerCorporateId], its customer
     * with every customer custom field; with no id, a new contact (the main one when
     * [isCreatingFirst]) of a new customer.
     */
    fun execute(customerCorporateId: String, customerContactId: String?, isCreatingFirst: Boolean): Single<Result> = rxSingle {
        val customFields = referenceRepository.customFields(CustomFieldListFilter(entity = CustomFieldEntity.CUSTOMER)).await()
        val withFields = CustomerCustomFieldsJoiner(null, null, null, GetEditCustomerUseCase(customerRepository, referenceRepository))
        val defaultCustomer = withFields(Customer.Set1(), customFields)
        if (customerContactId == null) {
            val (contact, customer) = NewContactWithDefaultCustomer(isCreatingFirst)
                .invoke(defaultCustomer)
            Result(contact, customer)
        } else {
            val contact = customerRepository.customerCorporateContactsSuspending(customerCorporateId, CONTACTS_LIMIT).node.orEmpty()
                .filterIsInstance<CustomerContact.Set1>()
                .firstOrNull { it.id == customerContactId }
                ?: throw NoSuchElementException("No contact $customerContactId of $customerCorporateId")
            contact.customer = withFields(contact.customer ?: Customer.Set1(), customFields)
            Result(contact, defaultCustomer)
        }
    }

    private companion object {
        // A corporate customer's contacts come in one page of at most this many
        const val CONTACTS_LIMIT = 100
    }
}
