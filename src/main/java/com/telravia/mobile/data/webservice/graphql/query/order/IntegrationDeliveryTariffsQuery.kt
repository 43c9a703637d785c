/*
 * Sends a free-form map typed as the non-null IntegrationDeliveryTariffListInput to
 * integrationDeliveryTariffs and reads back the tariffs as a plain list. The map is not checked
 * here, so its keys and values must fit that GraphQL input type.
 */
package com.telravia.mobile.data.webservice.graphql.query.order

import com.telravia.graphql_builder.Field
import com.telravia.graphql_builder.Query
import com.telravia.graphql_builder.SubSelection
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.graphql_builder.reflect.QueryReflect
import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryTariff

/** The tariffs the order's integrated delivery service offers for the order as it stands. */
class IntegrationDeliveryTariffsQuery(
    input: Map<String, Any?>,
) : QueryReflect<IntegrationDeliveryTariffsQuery.Result>(
    Result::class.java,
    Query(
        SubSelection.Builder().also { selection ->
            selection += Field.Builder("integrationDeliveryTariffs").also { field ->
                field.input("IntegrationDeliveryTariffListInput!", input)
            }.build()
        }.let { SubSelection(it.fields, it.inlineFragments) },
        0
    )
) {
    // A non-null list: a null or missing reply makes Moshi's generated adapter throw.
    @JsonClass(generateAdapter = true)
    class Result(val integrationDeliveryTariffs: List<IntegrationDeliveryTariff>) : Queryable
}
