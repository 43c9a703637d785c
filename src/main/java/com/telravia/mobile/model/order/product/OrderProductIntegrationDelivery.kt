package com.telravia.mobile.model.order.product

import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryItemsDeclaredValue
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryOrderProductReference
import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackageItem

/** The reference a delivery service keeps to this order product; null for a product not saved yet. */
fun OrderProduct.toIntegrationDeliveryOrderProductReference(): IntegrationDeliveryOrderProductReference? =
    id?.let { IntegrationDeliveryOrderProductReference(it, null) }

/** [quantity] of this order product as a package item; null for a product not saved yet. */
fun OrderProduct.toIntegrationDeliveryPackageItem(quantity: Float): IntegrationDeliveryPackageItem? =
    toIntegrationDeliveryOrderProductReference()?.let { IntegrationDeliveryPackageItem(it, quantity) }

/** [value] declared for this order product; null for a product not saved yet. */
fun OrderProduct.toIntegrationDeliveryItemsDeclaredValue(value: Float?): IntegrationDeliveryItemsDeclaredValue? =
    toIntegrationDeliveryOrderProductReference()?.let { IntegrationDeliveryItemsDeclaredValue(it, value) }

/** The item of these that packs [product] (matched by id, ignoring case); null when none does. */
fun List<IntegrationDeliveryPackageItem>.findBy(product: OrderProduct): IntegrationDeliveryPackageItem? =
    firstOrNull { item -> product.id != null && item.orderProduct?.id?.equals(product.id, ignoreCase = true) == true }
