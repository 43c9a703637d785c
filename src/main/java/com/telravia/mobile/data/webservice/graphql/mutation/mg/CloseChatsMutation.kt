/*
 * Sends a closeChats mutation with a CloseChatsInput argument and decodes a single success flag;
 * its shape matches AssignChatsMutation apart from the field and input names.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.CloseChatsInput
import com.squareup.moshi.JsonClass

class CloseChatsMutation(input: CloseChatsInput) :
    MutationReflect<CloseChatsMutation.Result>(
        CloseChatsMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("closeChats")
                /**
                 * The type string CloseChatsInput! has to match the input type name in the server
                 * schema, with ! marking it non-null.
                 */
                field.input("CloseChatsInput!", input)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    @JsonClass(generateAdapter = true)
    class Payload(val success: Boolean) : Queryable

    // Only the outer payload may be null; success is a non-null Boolean, so {"closeChats":null}
    // decodes while {"closeChats":{}} fails.
    @JsonClass(generateAdapter = true)
    class Result(val closeChats: Payload?) : Queryable
}
