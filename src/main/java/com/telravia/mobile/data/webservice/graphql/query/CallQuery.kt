package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.call.TelephonyCall

/** One telephony call by its id, with its record and transcription ([TelephonyCall.Set1]). */
class CallQuery(id: String) : QueryReflect<CallQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("call").also { field ->
                field.argument("id", "ID!", id)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Null when the account has no call with this id.
    class Result(val call: TelephonyCall.Set1?) : Queryable
}
