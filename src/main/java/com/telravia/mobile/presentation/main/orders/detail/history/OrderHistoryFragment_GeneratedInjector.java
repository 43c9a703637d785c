package com.telravia.mobile.presentation.main.orders.detail.history;

/**
 * Hilt_OrderHistoryFragment.inject casts its generated component to this type for OrderHistoryFragment.
 */
public interface OrderHistoryFragment_GeneratedInjector {
}
