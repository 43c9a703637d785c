package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.mutation.UpdateMgCustomerRelationMutation
import com.telravia.mobile.model.mg.customer.MgCustomer

/** Takes the chat customer out of the answer to a pin or unpin; null when the CRM answers none. */
class UpdateMgCustomerRelationResultMapper private constructor() :
    (UpdateMgCustomerRelationMutation.Result) -> MgCustomer.Set1? {

    override fun invoke(result: UpdateMgCustomerRelationMutation.Result): MgCustomer.Set1? =
        result.updateMgCustomerRelation.mgCustomer

    companion object {
        @JvmField
        val INSTANCE = UpdateMgCustomerRelationResultMapper()
    }
}
