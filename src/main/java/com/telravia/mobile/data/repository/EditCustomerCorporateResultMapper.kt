/*
 * Maps the answer to EditCustomerCorporateMutation to the saved corporate customer by reading
 * editCustomerCorporate.customerCorporate. The constructor is private, so every caller uses the
 * single shared INSTANCE.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.mutation.EditCustomerCorporateMutation
import com.telravia.mobile.model.customer.CustomerCorporate

/** Takes the saved entity out of the answer to EditCustomerCorporateMutation. */
class EditCustomerCorporateResultMapper private constructor() : (EditCustomerCorporateMutation.Result) -> CustomerCorporate.Set1 {

    override fun invoke(result: EditCustomerCorporateMutation.Result): CustomerCorporate.Set1 = result.editCustomerCorporate.customerCorporate

    companion object {
        @JvmField
        val INSTANCE = EditCustomerCorporateResultMapper()
    }
}
