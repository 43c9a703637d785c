/*
 * Builds the GraphQL mutation selecting "markChat" with a "MarkChatInput!" input. Its result
 * arrives as Result: markChat may be null, and when present it carries a non-null chat read as
 * Chat.Set3.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.MarkChatInput
import com.telravia.mobile.model.mg.chat.Chat
import com.squareup.moshi.JsonClass

class MarkChatMutation(input: MarkChatInput) : MutationReflect<MarkChatMutation.Result>(
    Result::class.java,
    Query(SubSelection.Builder().run {
        plusAssign(Field.Builder("markChat").apply {
            // apply returns the builder itself, so build() runs after the input is attached.
            input("MarkChatInput!", input)
        }.build())
        SubSelection(fields, inlineFragments)
    }, 1)) {
    @JsonClass(generateAdapter = true)
    class Result(
        val markChat: MarkChatPayload?
    ) : Queryable

    @JsonClass(generateAdapter = true)
    class MarkChatPayload(
        val chat: Chat.Set3,
    ) : Queryable
}
