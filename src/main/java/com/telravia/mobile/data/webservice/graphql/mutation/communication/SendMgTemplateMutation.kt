package com.telravia.mobile.data.webservice.graphql.mutation.communication

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect

/** Sends a chat message template to a customer; the answer tells whether the gateway took it. */
class SendMgTemplateMutation(input: Input) : MutationReflect<SendMgTemplateMutation.Result>(
    Result::class.java,
    Query(SubSelection.build {
        this += Field.Builder("sendMgTemplate").apply { input("SendMgTemplateInput!", input) }.build()
    }, 1),
) {
    /** The template [templateId] to [recipient] (of the customer [customerId]) through the channel [channelId]. */
    @JsonClass(generateAdapter = true)
    class Input(
        val customerId: String?,
        val templateId: String,
        val recipient: String,
        val orderId: String?,
        val channelId: String?,
    )

    @JsonClass(generateAdapter = true)
    class Result(val sendMgTemplate: Payload?) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(val success: Boolean) : Queryable
}
