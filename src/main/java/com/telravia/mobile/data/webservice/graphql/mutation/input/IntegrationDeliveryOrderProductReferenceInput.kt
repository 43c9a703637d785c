/*
 * Input object holding a delivery order product reference's id and external ids. The secondary
 * constructor copies both from the model, and leaves both null when the model itself is null.
 */
package com.telravia.mobile.data.webservice.graphql.mutation.input

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.data.CodeValueModel
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryOrderProductReference
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntegrationDeliveryOrderProductReferenceInput(
    val id: String?,
    val externalIds: List<CodeValueModel>?
) : Queryable {
    constructor(it: IntegrationDeliveryOrderProductReference?) : this(
        id = it?.id,
        externalIds = it?.externalIds
    )
}
