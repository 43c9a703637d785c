package com.telravia.mobile.presentation.main.orders;

/**
 * Hilt_OrdersFragment.inject casts its generated component to this type for OrdersFragment.
 */
public interface OrdersFragment_GeneratedInjector {
}
