/*
 * A stateless function that returns the address saved by CreateCustomerAddressMutation. The
 * private constructor makes the shared INSTANCE the only one, passed wherever such a function is
 * expected.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.mutation.CreateCustomerAddressMutation
import com.telravia.mobile.model.customer.address.CustomerAddress

/** Takes the saved entity out of the answer to CreateCustomerAddressMutation. */
class CreateCustomerAddressResultMapper private constructor() : (CreateCustomerAddressMutation.Result) -> CustomerAddress {

    override fun invoke(result: CreateCustomerAddressMutation.Result): CustomerAddress = result.createCustomerAddress.address

    companion object {
        @JvmField
        val INSTANCE = CreateCustomerAddressResultMapper()
    }
}
