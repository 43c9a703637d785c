package com.telravia.mobile.presentation.main.orders.detail;

/**
 * Hilt_OrderFragment.inject casts its generated component to this type for OrderFragment.
 */
public interface OrderFragment_GeneratedInjector {
}
