/*
 * Builds a single-field GraphQL mutation that sends an AddUserReactionInput as its argument and
 * reads back a list of MessageReaction. The constructor assembles the selection inside run before
 * the base constructor call, and Result declares the decoded shape.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.AddUserReactionInput
import com.telravia.mobile.model.mg.chat.message.MessageReaction
import com.squareup.moshi.JsonClass

class AddUserReactionMutation(input: AddUserReactionInput) :
    MutationReflect<AddUserReactionMutation.Result>(
        AddUserReactionMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("addUserReaction")
                field.input("AddUserReactionInput!", input)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    // The property name must stay equal to the field name addUserReaction, because the JSON
    // adapter reads the response object by that key.
    @JsonClass(generateAdapter = true)
    class Result(val addUserReaction: List<MessageReaction>) : Queryable
}
