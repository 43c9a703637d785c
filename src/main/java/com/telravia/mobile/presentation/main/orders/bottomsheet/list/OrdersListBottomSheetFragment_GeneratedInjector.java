package com.telravia.mobile.presentation.main.orders.bottomsheet.list;

/**
 * Hilt_OrdersListBottomSheetFragment.inject casts its generated component to this type for OrdersListBottomSheetFragment.
 */
public interface OrdersListBottomSheetFragment_GeneratedInjector {
}
