package com.telravia.mobile.presentation.main.orders.bottomsheet.plates;

/**
 * Hilt_OrderPlatesBottomSheetFragment.inject casts its generated component to this type for OrderPlatesBottomSheetFragment.
 */
public interface OrderPlatesBottomSheetFragment_GeneratedInjector {
}
