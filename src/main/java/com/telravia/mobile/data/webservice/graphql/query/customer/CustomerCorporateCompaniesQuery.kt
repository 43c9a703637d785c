/*
 * Fetches the companies of one corporate customer, named by a required ID argument. Only an
 * optional page size follows and there is no cursor argument, so only the first page can be asked
 * for. The answer is parsed into a Connection of Company.Set1, the same element type
 * CompaniesQuery uses.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.company.Company

/** The first companies of a corporate customer. */
class CustomerCorporateCompaniesQuery(
    customerCorporateId: String,
    first: Int? = null,
) : QueryReflect<CustomerCorporateCompaniesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customerCorporateCompanies").also { field ->
                field.argument("customerCorporateId", "ID!", customerCorporateId)
                // A null first is handed to the builder unchanged, because no default count is set
                // here.
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The connection is non-null, so a null answer fails parsing.
    @JsonClass(generateAdapter = true)
    class Result(val customerCorporateCompanies: Connection<Company.Set1>) : Queryable
}
