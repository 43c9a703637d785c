/*
 * Sends a closeDialog mutation for one dialog id and decodes the closed dialog as a DialogShort,
 * which may be null.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.mg

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.MutationReflect
import com.telravia.mobile.model.mg.chat.DialogShort
import com.squareup.moshi.JsonClass

class CloseDialogMutation(id: String) :
    MutationReflect<CloseDialogMutation.Result>(
        CloseDialogMutation.Result::class.java,
        Query(
            run {
                val builder = SubSelection.Builder()
                val field = Field.Builder("closeDialog")
                /**
                 * The id goes in as an argument of GraphQL type ID!, so the string is not wrapped
                 * in an input object.
                 */
                field.argument("id", "ID!", id)
                builder.plusAssign(field.build())
                SubSelection(builder.fields, builder.inlineFragments)
            },
            1
        )
    ) {

    @JsonClass(generateAdapter = true)
    class Result(val closeDialog: DialogShort?) : Queryable
}
