package com.telravia.mobile.presentation.main.orders.filter;

/**
 * Hilt_OrderFilterFragment.inject casts its generated component to this type for OrderFilterFragment.
 */
public interface OrderFilterFragment_GeneratedInjector {
}
