/*
 * Sends a deleteChats mutation with a DeleteChatsInput argument and decodes the affected chats as
 * a list inside a nullable payload.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.DeleteChatsInput
import com.telravia.mobile.model.mg.chat.Chat
import com.squareup.moshi.JsonClass

class DeleteChatsMutation(input: DeleteChatsInput) :
    MutationReflect<DeleteChatsMutation.Result>(
        DeleteChatsMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("deleteChats")
                field.input("DeleteChatsInput!", input)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    // The list itself is non-null, so a payload with a null or absent chats key fails to decode,
    // while an empty list is accepted; a null deleteChats still decodes to a Result holding null.
    @JsonClass(generateAdapter = true)
    class DeleteChatsPayload(val chats: List<Chat.Set3>) : Queryable

    @JsonClass(generateAdapter = true)
    class Result(val deleteChats: DeleteChatsPayload?) : Queryable
}
