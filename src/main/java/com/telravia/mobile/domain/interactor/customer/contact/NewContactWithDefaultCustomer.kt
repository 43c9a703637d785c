/*
 * Builds a new contact from a default customer and returns the contact paired with that same
 * customer.
 */
package com.telravia.mobile.domain.interactor.customer.contact

import com.telravia.core.android.clone
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.contact.CustomerContact
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NewContactWithDefaultCustomer(
    val isCreatingFirst: Boolean
) : Lambda<Pair<CustomerContact.Set1, Customer.Set1>>(1), Function1<Customer.Set1, Pair<CustomerContact.Set1, Customer.Set1>> {

    /**
     * The contact holds defaultCustomer.clone(), not the passed instance, and is marked main only
     * when isCreatingFirst is true.
     */
    override fun invoke(defaultCustomer: Customer.Set1): Pair<CustomerContact.Set1, Customer.Set1> =
        CustomerContact.Set1(
            customer = defaultCustomer.clone(),
            isMain = isCreatingFirst
        ) to defaultCustomer
}
