package com.telravia.mobile.presentation.main.orders.detail.status;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for OrderStatusFragment.
 */
public interface OrderStatusFragment_GeneratedInjector {
}
