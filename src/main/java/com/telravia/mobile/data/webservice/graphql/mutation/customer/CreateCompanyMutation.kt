/*
 * Sends createCompany with a field map that must name the corporate customer under
 * customerCorporateId. It returns the new company with the fields of Company.Set1, the same shape
 * EditCompanyMutation reads.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.customer

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.company.Company

/** Adds a company to a corporate customer; [input] names the customer (customerCorporateId) and the company's fields. */
class CreateCompanyMutation(
    input: Map<String, Any?>,
) : MutationReflect<CreateCompanyMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The map is forwarded unchanged as the CreateCompanyInput! argument.
         */
        this += Field.Builder("createCompany").apply { input("CreateCompanyInput!", input) }.build()
    }, 1),
) {
    // Non-null: Moshi's generated adapter throws if createCompany is null or absent.
    @JsonClass(generateAdapter = true)
    class Result(val createCompany: Payload) : Queryable

    // Required as well, so an answer without the company fails to parse.
    @JsonClass(generateAdapter = true)
    class Payload(val company: Company.Set1) : Queryable
}
