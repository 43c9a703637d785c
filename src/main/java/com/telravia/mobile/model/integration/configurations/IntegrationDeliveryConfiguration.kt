package com.telravia.mobile.model.integration.configurations

import com.telravia.mobile.model.delivery.DeliveryDataField
import com.telravia.mobile.model.delivery.DeliveryPayerType
import com.telravia.mobile.model.delivery.DeliveryRequiredField
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The configuration of a delivery service integration: the actions it supports, the order fields
 * it needs filled, who may pay for the delivery ([payerType]), whether a track number can be typed,
 * its [settings] and the extra fields it asks for.
 */
@Parcelize
data class IntegrationDeliveryConfiguration(
    val actions: List<Action>?,
    val requiredFields: List<DeliveryRequiredField>? = null,
    val payerType: List<DeliveryPayerType>? = null,
    val allowTrackNumber: Boolean? = null,
    val settings: Settings? = null,
    val deliveryDataFields: List<DeliveryDataField>? = null,
) : IntegrationConfiguration {

    /** [nullDeclaredValue]: products without a declared value are declared at zero, not at their price. */
    @Parcelize
    data class Settings(val nullDeclaredValue: Boolean? = null) : Queryable, Parcelable

    @Parcelize
    data class Action(val code: DeliveryConfigurationActionCode?) : Queryable, Parcelable
}
