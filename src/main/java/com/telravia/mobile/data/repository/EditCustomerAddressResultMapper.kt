package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.mutation.EditCustomerAddressMutation
import com.telravia.mobile.model.customer.address.CustomerAddress

/** Takes the saved entity out of the answer to EditCustomerAddressMutation. */
class `CustomerRepositoryImpl$editCustomerAddress$1$1` private constructor() : (EditCustomerAddressMutation.Result) -> CustomerAddress {

    override fun invoke(result: EditCustomerAddressMutation.Result): CustomerAddress = result.editCustomerAddress.address

    companion object {
        @JvmField
        val INSTANCE = `CustomerRepositoryImpl$editCustomerAddress$1$1`()
    }
}
