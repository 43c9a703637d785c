package com.telravia.mobile.domain.interactor.customer

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.phone.CustomerPhone
import com.telravia.mobile.model.customfield.CustomField
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue

/**
 * Joins the customer with the customer custom fields: every field is present, those the customer
 * has no value for with none. A customer not saved yet takes the chat customer's [initialCustomer]
 * name and the chat's [mgPhoneNumber] and [mgEmail] where it has none of its own.
 */
class CustomerCustomFieldsJoiner(
    private val initialCustomer: com.telravia.mobile.model.mg.chat.customer.Customer.Set1?,
    private val mgPhoneNumber: String?,
    private val mgEmail: String?,
    @Suppress("unused") private val useCase: GetEditCustomerUseCase,
) : (Customer.Set1, List<CustomField.Set1>) -> Customer.Set1 {

    override fun invoke(customer: Customer.Set1, customFields: List<CustomField.Set1>): Customer.Set1 {
        if (customer.id == null) {
            if (customer.firstName.isNullOrEmpty()) customer.firstName = initialCustomer?.firstName
            if (customer.lastName.isNullOrEmpty()) customer.lastName = initialCustomer?.lastName
            if (customer.email.isNullOrEmpty()) customer.email = mgEmail ?: initialCustomer?.email
            val phone = mgPhoneNumber ?: initialCustomer?.phone
            if (customer.phones?.node.isNullOrEmpty() && !phone.isNullOrEmpty()) {
                customer.phones = Connection(mutableListOf(CustomerPhone(number = phone)))
            }
        }
        val values = customer.customFields.orEmpty()
        val codes = values.mapTo(HashSet()) { it.code }
        customer.customFields = values + customFields.filter { it.code !in codes }
            .map { CustomFieldWithSingleValue(it, null as String?) }
        return customer
    }
}
