/*
 * Sends updateMgCustomerRelation with an UpdateMGCustomerRelationInput object as its argument.
 * Note the differing capitals in the type names (MG in the input type, Mg in the field). The
 * answer returns the chat customer with the fields of MgCustomer.Set1.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.UpdateMGCustomerRelationInput
import com.telravia.mobile.model.mg.customer.MgCustomer

/** Pins (or unpins) a CRM customer to a chat customer; answers the chat customer as it is now. */
class UpdateMgCustomerRelationMutation(
    input: UpdateMGCustomerRelationInput,
) : MutationReflect<UpdateMgCustomerRelationMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The input type name string must match the server's spelling,
         * UpdateMGCustomerRelationInput, not the Kotlin class's own field name.
         */
        this += Field.Builder("updateMgCustomerRelation").apply { input("UpdateMGCustomerRelationInput!", input) }.build()
    }, 1),
) {
    // Non-null: the generated adapter throws when updateMgCustomerRelation is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val updateMgCustomerRelation: Payload) : Queryable

    // The chat customer may be null even when the call succeeds.
    @JsonClass(generateAdapter = true)
    class Payload(val mgCustomer: MgCustomer.Set1?) : Queryable
}
