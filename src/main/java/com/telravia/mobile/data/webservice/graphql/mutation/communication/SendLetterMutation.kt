package com.telravia.mobile.data.webservice.graphql.mutation.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.letter.LetterErrorCode
import com.telravia.mobile.model.letter.SendLetterRequest

/**
 * Sends a letter with its attached files; the answer lists the fields the CRM rejected (none
 * when the letter went out).
 */
class SendLetterMutation(input: Input) : MutationReflect<SendLetterMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("sendLetter").apply { input("SendLetterInput!", input) }.build()
    }, 1),
) {
    /**
     * The letter; [files] holds one null per attached file: the files travel as the parts of a
     * multipart request that the request's map puts in their place.
     */
    @JsonClass(generateAdapter = true)
    class Input(
        val senderId: String?,
        val recipient: String?,
        val subject: String?,
        val preheader: String?,
        val text: String?,
        val templateId: String?,
        val orderId: String?,
        val customerId: String?,
        val orderPlateIds: List<String>,
        val files: List<Any?>,
    ) {
        constructor(request: SendLetterRequest, fileCount: Int) : this(
            request.senderId, request.recipient, request.subject, request.preheader, request.text,
            request.templateId, request.orderId, request.customerId, request.orderPlateIds,
            List(fileCount) { null },
        )
    }

    @JsonClass(generateAdapter = true)
    class Result(val sendLetter: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val errors: List<LetterError>?) : Queryable

    /** The CRM's message about the letter field [code]. */
    @JsonClass(generateAdapter = true)
    class LetterError(val code: LetterErrorCode, val message: String?) : Queryable
}
