package com.telravia.mobile.presentation.main.orders.detail.delivery.time;

/**
 * Hilt_OrderDeliveryTimeFragment.inject casts its generated component to this type for OrderDeliveryTimeFragment.
 */
public interface OrderDeliveryTimeFragment_GeneratedInjector {
}
