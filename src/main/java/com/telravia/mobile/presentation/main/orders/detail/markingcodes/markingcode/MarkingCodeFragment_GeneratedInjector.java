package com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode;

/**
 * Hilt_MarkingCodeFragment.inject casts its generated component to this type for MarkingCodeFragment.
 */
public interface MarkingCodeFragment_GeneratedInjector {
}
