/*
 * Requests one page of the integrationDeliveryAutocomplete connection for a required filter and an
 * optional cursor and page size, and reads the items as ExtraDataValue.ExtraAutoCompleteValue.
 * Unlike the other paged queries here, the filter is set first and its GraphQL type carries !,
 * matching the non-null Kotlin parameter.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.data.ExtraDataValue
import com.telravia.mobile.model.filter.IntegrationDeliveryAutocompleteFilter

/**
 * A page of the items an integrated delivery service suggests for one of its autocomplete fields
 * ([IntegrationDeliveryAutocompleteFilter.code] of the module), matching the typed term.
 */
class IntegrationDeliveryAutocompleteQuery(
    filter: IntegrationDeliveryAutocompleteFilter,
    after: String? = null,
    first: Int? = null,
) : QueryReflect<IntegrationDeliveryAutocompleteQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("integrationDeliveryAutocomplete").also { field ->
                field.filter("IntegrationDeliveryAutocompleteFilter!", filter)
                // Cursor and page size default to null in the constructor, so the first call needs
                // only the filter.
                field.after(after)
                field.first(first)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    @JsonClass(generateAdapter = true)
    class Result(val integrationDeliveryAutocomplete: Connection<ExtraDataValue.ExtraAutoCompleteValue>) : Queryable
}
