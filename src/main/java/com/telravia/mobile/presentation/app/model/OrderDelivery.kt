package com.telravia.mobile.presentation.app.model

import com.telravia.mobile.model.data.ExtraDataItem
import com.telravia.mobile.model.delivery.DeliveryDataField
import com.telravia.mobile.model.integration.configurations.IntegrationDeliveryConfiguration
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.product.ProductType

/** The extra fields the order's delivery service asks for, from its first integration configuration. */
fun getDeliveryDataFields(order: Order.Set1): List<DeliveryDataField>? =
    (order.deliveryType?.integrationModule?.integrationConfigurations?.firstOrNull() as? IntegrationDeliveryConfiguration)
        ?.deliveryDataFields

/** Whether the order's delivery goes through a delivery service's integration module. */
fun isIntegrationDelivery(order: Order.Set1): Boolean = order.deliveryType?.integrationModule != null

/** The value the order's delivery holds for the extra field with [code], or null. */
fun Order.Set1.getDeliveryExtraDataItem(code: String?): ExtraDataItem? =
    integrationDeliveryData?.extraData?.firstOrNull { it.field == code }

/** The order's products a delivery service carries: neither services nor cancelled ones. */
fun getOrderDeliveryProducts(order: Order.Set1): ArrayList<OrderProduct>? =
    order.orderProducts?.node
        ?.filter { it.offer.product?.type != ProductType.SERVICE && it.status?.cancelStatus != true }
        ?.let { ArrayList(it) }

/**
 * Drops the values the order's delivery holds for its service's editable data fields: they were
 * filled in for the tariff the order had, and another tariff asks for them anew.
 */
fun Order.Set1.clearDeliveryEditableDataFields() {
    val data = integrationDeliveryData ?: return
    val editableCodes = getDeliveryDataFields(this).orEmpty().filter { it.isEditable }.map { it.code }.toSet()
    data.extraData = data.extraData?.filterNot { it.field in editableCodes }
}
