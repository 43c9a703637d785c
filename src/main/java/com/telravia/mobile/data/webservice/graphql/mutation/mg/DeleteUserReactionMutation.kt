/*
 * Sends a deleteUserReaction mutation with a DeleteUserReactionInput argument and decodes the
 * reactions list from the reply; it mirrors AddUserReactionMutation except for the field and input
 * names.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.DeleteUserReactionInput
import com.telravia.mobile.model.mg.chat.message.MessageReaction
import com.squareup.moshi.JsonClass

class DeleteUserReactionMutation(input: DeleteUserReactionInput) :
    MutationReflect<DeleteUserReactionMutation.Result>(
        DeleteUserReactionMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("deleteUserReaction")
                field.input("DeleteUserReactionInput!", input)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    // The list is non-null with no payload wrapper, so a null or missing deleteUserReaction fails
    // decoding, while an empty list decodes normally.
    @JsonClass(generateAdapter = true)
    class Result(val deleteUserReaction: List<MessageReaction>) : Queryable
}
