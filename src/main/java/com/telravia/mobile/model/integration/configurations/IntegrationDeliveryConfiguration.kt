package com.telravia.mobile.model.integration.configurations

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The configuration of a delivery service integration: the actions it supports.
 */
@Parcelize
data class IntegrationDeliveryConfiguration(
    val actions: List<Action>?,
) : IntegrationConfiguration {

    @Parcelize
    data class Action(val code: DeliveryConfigurationActionCode?) : Queryable, Parcelable
}
