package com.telravia.mobile.presentation.main.analytics.widget.orders.margin;

/**
 * Hilt_EditAnalyticsMarginFragment.inject casts its generated component to this type for EditAnalyticsMarginFragment.
 */
public interface EditAnalyticsMarginFragment_GeneratedInjector {
}
