package com.telravia.mobile.presentation.main.orders.detail.product;

/**
 * Hilt_OrderProductFragment.inject casts its generated component to this type for OrderProductFragment.
 */
public interface OrderProductFragment_GeneratedInjector {
}
