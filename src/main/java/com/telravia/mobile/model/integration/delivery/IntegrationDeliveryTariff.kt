package com.telravia.mobile.model.integration.delivery

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.delivery.DeliveryTariffType
import kotlinx.parcelize.Parcelize

/**
 * A tariff a delivery service offers for an order; [description] is HTML.
 */
@Parcelize
data class IntegrationDeliveryTariff(
    val code: String,
    val name: String?,
    val type: DeliveryTariffType?,
    val description: String?,
) : Queryable, Parcelable
