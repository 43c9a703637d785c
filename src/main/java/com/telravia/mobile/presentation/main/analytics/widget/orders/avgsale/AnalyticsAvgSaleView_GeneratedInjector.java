package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale;

/**
 * Hilt_AnalyticsSalesView.inject casts its generated component to this type for AnalyticsAvgSaleView.
 */
public interface AnalyticsAvgSaleView_GeneratedInjector {
}
