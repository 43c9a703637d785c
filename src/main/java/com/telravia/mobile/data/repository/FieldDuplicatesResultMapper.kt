package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerDuplicatesQuery
import com.telravia.mobile.model.customer.duplicate.Duplicate

/** The duplicates by one phone or email, from the answer to CustomerDuplicatesQuery; none when the CRM answers no list. */
class FieldDuplicatesResultMapper private constructor() :
    (CustomerDuplicatesQuery.Result) -> List<Duplicate> {

    override fun invoke(result: CustomerDuplicatesQuery.Result): List<Duplicate> =
        result.customerDuplicates.orEmpty().map { Duplicate(it.fields.orEmpty().toSet(), it.customer) }

    companion object {
        @JvmField
        val INSTANCE = FieldDuplicatesResultMapper()
    }
}
