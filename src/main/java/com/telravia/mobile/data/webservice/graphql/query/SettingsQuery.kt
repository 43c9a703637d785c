/*
 * Sends a single settings field with no arguments, built by copying a filled SubSelection
 * builder's fields and inline fragments into a SubSelection.
 */
package com.telravia.mobile.data.webservice.graphql.query

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.settings.Settings
import com.squareup.moshi.JsonClass

/** The account's settings. */
class SettingsQuery : QueryReflect<SettingsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("settings").build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // Settings is non-null, so the generated adapter fails the read when the field is missing or
    // null.
    @JsonClass(generateAdapter = true)
    class Result(val settings: Settings) : Queryable
}
