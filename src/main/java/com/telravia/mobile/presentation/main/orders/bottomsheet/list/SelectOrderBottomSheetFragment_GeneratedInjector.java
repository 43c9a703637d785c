package com.telravia.mobile.presentation.main.orders.bottomsheet.list;

/**
 * Hilt_SelectOrderBottomSheetFragment.inject casts its generated component to this type for SelectOrderBottomSheetFragment.
 */
public interface SelectOrderBottomSheetFragment_GeneratedInjector {
}
