/*
 * Pages through the notes of one customer and tells the server, through a required Boolean,
 * whether the id names a corporate customer. Each note is parsed into CustomerNoteDto, which
 * implements the CustomerNote model, so callers can work with the model type.
 */
package com.telravia.mobile.data.webservice.graphql.query.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection

/** A page of the notes about a customer or, with [isCustomerCorporate], a corporate customer. */
class CustomerNotesQuery(
    customerId: String,
    isCustomerCorporate: Boolean,
    after: String? = null,
    first: Int? = null,
) : QueryReflect<CustomerNotesQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("customerNotes").also { field ->
                field.argument("customerId", "ID!", customerId)
                // The flag is sent as Boolean!, so it is always present. The same customerId
                // argument serves both kinds of customer.
                field.argument("isCustomerCorporate", "Boolean!", isCustomerCorporate)
                field.after(after)
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // customerNotes must equal the field name for Moshi to read the connection.
    @JsonClass(generateAdapter = true)
    class Result(val customerNotes: Connection<CustomerNoteDto>) : Queryable
}
