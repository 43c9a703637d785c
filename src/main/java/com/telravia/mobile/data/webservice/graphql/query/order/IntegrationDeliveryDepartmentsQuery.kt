/*
 * Selects integrationDeliveryDepartments with three arguments, a required module code and an
 * optional store id and search term, and reads back a plain list, not a paged connection.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryDepartment

/**
 * The pick-up points and offices of the delivery service [integrationModuleCode] that serve the
 * store [storeId], those whose name or address holds [search] (all with none).
 */
class IntegrationDeliveryDepartmentsQuery(
    integrationModuleCode: String,
    storeId: String?,
    search: String?,
) : QueryReflect<IntegrationDeliveryDepartmentsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("integrationDeliveryDepartments").also { field ->
                field.argument("integrationModuleCode", "String!", integrationModuleCode)
                // integrationModuleCode is String!, while storeId uses nullable ID and search
                // nullable String, matching the nullability of the Kotlin parameters.
                field.argument("storeId", "ID", storeId)
                field.argument("search", "String", search)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // The list itself is nullable, so callers must treat a null result apart from an empty one.
    @JsonClass(generateAdapter = true)
    class Result(val integrationDeliveryDepartments: List<IntegrationDeliveryDepartment>?) : Queryable
}
