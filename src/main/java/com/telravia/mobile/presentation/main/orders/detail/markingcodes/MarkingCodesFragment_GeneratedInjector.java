package com.telravia.mobile.presentation.main.orders.detail.markingcodes;

/**
 * Hilt_MarkingCodesFragment.inject casts its generated component to this type for MarkingCodesFragment.
 */
public interface MarkingCodesFragment_GeneratedInjector {
}
