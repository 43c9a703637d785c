/*
 * Sends editCompany with a field map as its EditCompanyInput! argument. It builds the selection
 * with SubSelection.build instead of the Builder-then-let chain the older mutations use.
 */
package com.telravia.mobile.data.webservice.graphql.mutation

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.company.Company

/** Changes a corporate customer's company; [input] holds its id and the changed fields. */
class EditCompanyMutation(
    input: Map<String, Any?>,
) : MutationReflect<EditCompanyMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The map is passed as is, so it must already hold the company id along with the fields to
         * change.
         */
        this += Field.Builder("editCompany").apply { input("EditCompanyInput!", input) }.build()
    }, 1),
) {
    // Non-null: Moshi's generated adapter throws if editCompany is null or absent in the answer.
    @JsonClass(generateAdapter = true)
    class Result(val editCompany: Payload) : Queryable

    // Also non-null, so an answer without the company fails to parse rather than yielding null.
    @JsonClass(generateAdapter = true)
    class Payload(val company: Company.Set1) : Queryable
}
