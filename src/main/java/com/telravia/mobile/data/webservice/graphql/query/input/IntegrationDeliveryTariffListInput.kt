package com.telravia.mobile.data.webservice.graphql.query.input

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.data.webservice.graphql.query.calculatedimensions.CalculateDimensionsProductInput
import com.telravia.mobile.model.delivery.DeliveryPayerType
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderDeliveryAddress

/**
 * What an integrated delivery service prices an order by: the delivery type, the shop and store
 * it leaves from, the address and points, who pays, the weight and size and the products. A tariff
 * chosen for one input no longer fits once any of these fields changes.
 */
class IntegrationDeliveryTariffListInput(
    val orderId: String?,
    val deliveryTypeId: String?,
    val site: String?,
    val shipmentStore: String?,
    val deliveryAddress: OrderDeliveryAddress?,
    val shipmentPoint: String?,
    val pickupPoint: String?,
    val payerType: DeliveryPayerType?,
    val weight: Double?,
    val length: Int?,
    val width: Int?,
    val height: Int?,
    val products: List<CalculateDimensionsProductInput>,
) : FieldMapPresentable {

    constructor(order: Order.Set1) : this(
        orderId = order.id,
        deliveryTypeId = order.deliveryType?.id,
        site = order.site?.code,
        shipmentStore = order.shipmentStore?.code,
        deliveryAddress = order.deliveryAddress,
        shipmentPoint = order.integrationDeliveryData?.shipmentPoint?.code,
        pickupPoint = order.integrationDeliveryData?.pickupPoint?.code,
        payerType = order.integrationDeliveryData?.payerType,
        weight = order.weight,
        length = order.length,
        width = order.width,
        height = order.height,
        products = order.getNotCanceledProductList().map { CalculateDimensionsProductInput(it.offer.id, it.quantity) },
    )
}
