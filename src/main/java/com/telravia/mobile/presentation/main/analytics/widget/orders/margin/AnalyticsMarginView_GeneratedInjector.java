package com.telravia.mobile.presentation.main.analytics.widget.orders.margin;

/**
 * Hilt_AnalyticsSalesView.inject casts its generated component to this type for AnalyticsMarginView.
 */
public interface AnalyticsMarginView_GeneratedInjector {
}
