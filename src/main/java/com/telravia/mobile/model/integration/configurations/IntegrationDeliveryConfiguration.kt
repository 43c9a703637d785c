package com.telravia.mobile.model.integration.configurations

import com.telravia.mobile.model.delivery.DeliveryRequiredField
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The configuration of a delivery service integration: the actions it supports and the order
 * fields it needs filled.
 */
@Parcelize
data class IntegrationDeliveryConfiguration(
    val actions: List<Action>?,
    val requiredFields: List<DeliveryRequiredField>? = null,
) : IntegrationConfiguration {

    @Parcelize
    data class Action(val code: DeliveryConfigurationActionCode?) : Queryable, Parcelable
}
