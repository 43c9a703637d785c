package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.mutation.EditCompanyMutation
import com.telravia.mobile.model.company.Company

/** Takes the saved entity out of the answer to EditCompanyMutation. */
class EditCompanyResultMapper private constructor() : (EditCompanyMutation.Result) -> Company.Set1 {

    override fun invoke(result: EditCompanyMutation.Result): Company.Set1 = result.editCompany.company

    companion object {
        @JvmField
        val INSTANCE = EditCompanyResultMapper()
    }
}
