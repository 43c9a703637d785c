/*
 * Sends createCustomerContact with a field map as its CreateCustomerContactInput! argument, built
 * with the Builder-then-let chain. It reads the new contact with the fields of
 * CustomerContact.Set1, the same shape EditCustomerContactMutation returns, so both can feed the
 * same screen.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.customer.contact.CustomerContact

/** Adds a contact person to a corporate customer; [input] names the customer corporate, the person and the contact's companies. */
class CreateCustomerContactMutation(
    input: Map<String, Any?>,
) : MutationReflect<CreateCustomerContactMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("createCustomerContact").also { field ->
                field.input("CreateCustomerContactInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Non-null: Moshi's generated adapter throws if createCustomerContact is null or absent in the
    // answer.
    @JsonClass(generateAdapter = true)
    class Result(val createCustomerContact: Payload) : Queryable

    // The created contact is required too; a missing one is a parse failure, not a null.
    @JsonClass(generateAdapter = true)
    class Payload(val customerContact: CustomerContact.Set1) : Queryable
}
