/*
 * Builds the GraphQL mutation "sendBasicMessage" with a "TextMessageInput!" input and reads the
 * response into Result. The returned message is declared as the abstract BasicMessageShort. Its
 * QueryTypes entries tie TextMessageShort to "TextMessage" and CommandMessageShort to
 * "CommandMessage".
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.TextMessageInput
import com.telravia.mobile.model.mg.chat.message.BasicMessageShort
import com.telravia.mobile.model.mg.chat.message.CommandMessageShort
import com.telravia.mobile.model.mg.chat.message.TextMessageShort
import com.squareup.moshi.JsonClass

class SendBasicMessageMutation(input: TextMessageInput) : MutationReflect<SendBasicMessageMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().run {
            plusAssign(Field.Builder("sendBasicMessage").run {
                input("TextMessageInput!", input)
                // build() is the run block's last expression, so its Field is what plusAssign
                // adds.
                build()
            })
            SubSelection(fields, inlineFragments)
        },
        1
    )
) {
    // Moshi generates this adapter. The field-targeted annotation sits on the backing field, where
    // field reflection can find it.
    @JsonClass(generateAdapter = true)
    class Result(
        @field:QueryTypes(
            QueryType(kClass = TextMessageShort::class, name = "TextMessage"),
            QueryType(kClass = CommandMessageShort::class, name = "CommandMessage")
        )
        val sendBasicMessage: BasicMessageShort
    ) : Queryable
}
