package com.telravia.mobile.presentation.main.orders.bottomsheet.plates;

/**
 * Hilt_OrderPlatesFragment.inject casts its generated component to this type for OrderPlatesFragment.
 */
public interface OrderPlatesFragment_GeneratedInjector {
}
