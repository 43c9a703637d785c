package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.squareup.moshi.JsonClass

/**
 * Sends unblockCustomer with a bare id argument, the counterpart of [BlockCustomerMutation].
 */
class UnblockCustomerMutation(id: String) :
    MutationReflect<UnblockCustomerMutation.Result>(
        UnblockCustomerMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("unblockCustomer")
                field.argument("id", "ID!", id)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    // unblockCustomer may be null, so callers must check it before reading the customer.
    @JsonClass(generateAdapter = true)
    class Result(val unblockCustomer: Customer.Set5?) : Queryable
}
