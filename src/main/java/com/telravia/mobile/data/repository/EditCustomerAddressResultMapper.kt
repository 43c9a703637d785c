/*
 * Maps the answer to EditCustomerAddressMutation to the saved address by reading its
 * editCustomerAddress.address field. The constructor is private, so callers share the one
 * stateless INSTANCE.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.mutation.EditCustomerAddressMutation
import com.telravia.mobile.model.customer.address.CustomerAddress

/** Takes the saved entity out of the answer to EditCustomerAddressMutation. */
class EditCustomerAddressResultMapper private constructor() : (EditCustomerAddressMutation.Result) -> CustomerAddress {

    override fun invoke(result: EditCustomerAddressMutation.Result): CustomerAddress = result.editCustomerAddress.address

    companion object {
        @JvmField
        val INSTANCE = EditCustomerAddressResultMapper()
    }
}
