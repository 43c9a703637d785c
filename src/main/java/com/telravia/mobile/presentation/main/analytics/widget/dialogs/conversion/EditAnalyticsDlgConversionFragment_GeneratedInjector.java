package com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion;

/**
 * Hilt_EditAnalyticsDlgConversionFragment.inject casts its generated component to this type for EditAnalyticsDlgConversionFragment.
 */
public interface EditAnalyticsDlgConversionFragment_GeneratedInjector {
}
