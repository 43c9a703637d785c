/*
 * Sends the letter request as the input of the letterPreview field and reads the reply into
 * LetterPreview.
 */
package com.telravia.mobile.data.webservice.graphql.query.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.letter.LetterPreview
import com.telravia.mobile.model.letter.SendLetterRequest

/** The letter as the CRM will send it, the template and the order's data filled in. */
class LetterPreviewQuery(input: SendLetterRequest) : QueryReflect<LetterPreviewQuery.Result>(
    Result::class.java,
    Query(SubSelection.build {
        /**
         * The request is sent as a required SendLetterInput!.
         */
        this += Field.Builder("letterPreview").apply { input("SendLetterInput!", input) }.build()
    }, 0),
) {
    // Non-null, so the generated adapter fails the read on a missing or null letterPreview.
    @JsonClass(generateAdapter = true)
    class Result(val letterPreview: LetterPreview) : Queryable
}
