/*
 * Builds the GraphQL mutation selecting "markChats" with a "MarkChatsInput!" input. The response
 * maps to Result, whose markChats payload may be null. When present, the payload holds a non-null
 * success flag.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.MarkChatsInput
import com.squareup.moshi.JsonClass

class MarkChatsMutation(input: MarkChatsInput) : MutationReflect<MarkChatsMutation.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().run {
            plusAssign(
                Field.Builder("markChats").run {
                    input("MarkChatsInput!", input)
                    build()
                }
            )
            /**
             * The builder's collected fields and inline fragments form the root selection passed
             * to Query.
             */
            SubSelection(fields, inlineFragments)
        },
        1
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(
        val markChats: Payload?
    ) : Queryable

    @JsonClass(generateAdapter = true)
    class Payload(
        val success: Boolean
    ) : Queryable
}
