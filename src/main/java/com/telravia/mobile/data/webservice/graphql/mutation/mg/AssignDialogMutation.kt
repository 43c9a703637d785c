/*
 * Sends an assignDialog mutation with an AssignInput argument, typed as AssignInput! in the query,
 * and decodes the assignment time from the reply.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.AssignInput
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

class AssignDialogMutation(input: AssignInput) :
    MutationReflect<AssignDialogMutation.Result>(
        AssignDialogMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("assignDialog")
                field.input("AssignInput!", input)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    // Moshi has no built-in LocalDateTime adapter, so decoding assignedAt depends on the Moshi
    // instance in use having one registered; the value is non-null, so a payload without it fails
    // to decode.
    @JsonClass(generateAdapter = true)
    class AssignPayload(val assignedAt: LocalDateTime) : Queryable

    @JsonClass(generateAdapter = true)
    class Result(val assignDialog: AssignPayload?) : Queryable
}
