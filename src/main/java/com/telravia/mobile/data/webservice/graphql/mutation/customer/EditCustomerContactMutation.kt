/*
 * Sends editCustomerContact with a field map as its EditCustomerContactInput! argument. It reads
 * back the contact with the fields of CustomerContact.Set1, the same shape
 * CreateCustomerContactMutation returns. Both answer levels are non-null, so a missing value is a
 * parse error and not a null to check.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.customer.contact.CustomerContact

/** Changes a contact person of a corporate customer; [input] holds its id and the changed fields. */
class EditCustomerContactMutation(
    input: Map<String, Any?>,
) : MutationReflect<EditCustomerContactMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("editCustomerContact").also { field ->
                field.input("EditCustomerContactInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        1
    )
) {
    // Non-null: Moshi's generated adapter throws if editCustomerContact is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val editCustomerContact: Payload) : Queryable

    // The changed contact is required; the caller can replace its local copy with it.
    @JsonClass(generateAdapter = true)
    class Payload(val customerContact: CustomerContact.Set1) : Queryable
}
