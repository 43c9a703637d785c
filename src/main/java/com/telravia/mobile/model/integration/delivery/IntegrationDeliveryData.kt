package com.telravia.mobile.model.integration.delivery

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.data.ExtraDataItem
import com.telravia.mobile.model.delivery.DeliveryPayerType
import kotlinx.parcelize.Parcelize

/**
 * An order's delivery by an integrated delivery service: whether it can still be [editable] (and
 * is not [locked] by the service), its [externalId] and [trackNumber] once registered, the points
 * it leaves from and is picked up at, who pays, the chosen [tariff], the packages, the declared
 * values and the service's extra fields; [cost] and [days] are the service's price and term for
 * the chosen tariff.
 */
@Parcelize
data class IntegrationDeliveryData(
    var editable: Boolean = true,
    var locked: Boolean? = null,
    var externalId: String? = null,
    var trackNumber: String? = null,
    var shipmentPoint: IntegrationDeliveryDepartment? = null,
    var pickupPoint: IntegrationDeliveryDepartment? = null,
    var payerType: DeliveryPayerType? = null,
    var tariff: IntegrationDeliveryTariff? = null,
    var tariffName: String? = null,
    var packages: List<IntegrationDeliveryPackage>? = null,
    var itemsDeclaredValue: List<IntegrationDeliveryItemsDeclaredValue>? = null,
    var extraData: List<ExtraDataItem>? = null,
    var cost: Double? = null,
    var days: Int? = null,
) : Queryable, Parcelable
