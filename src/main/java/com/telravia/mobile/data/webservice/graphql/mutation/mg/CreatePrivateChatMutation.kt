/*
 * Sends a createPrivateChat mutation with a CreatePrivateChatInput argument and decodes the
 * created chat, nested one level inside a payload object.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.CreatePrivateChatInput
import com.telravia.mobile.model.mg.chat.Chat
import com.squareup.moshi.JsonClass

class CreatePrivateChatMutation(input: CreatePrivateChatInput) :
    MutationReflect<CreatePrivateChatMutation.Result>(
        CreatePrivateChatMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("createPrivateChat")
                field.input("CreatePrivateChatInput!", input)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    // Both levels are nullable, so callers must handle a null payload and also a payload whose
    // chat is null; for example {"createPrivateChat":{"chat":null}} decodes to a Result holding a
    // Payload with a null chat.
    @JsonClass(generateAdapter = true)
    class Payload(val chat: Chat.Set1?) : Queryable

    @JsonClass(generateAdapter = true)
    class Result(val createPrivateChat: Payload?) : Queryable
}
