package com.telravia.mobile.presentation.main.orders.bottomsheet.list;

/**
 * Hilt_OrdersListFragment.inject casts its generated component to this type for OrdersListFragment.
 */
public interface OrdersListFragment_GeneratedInjector {
}
