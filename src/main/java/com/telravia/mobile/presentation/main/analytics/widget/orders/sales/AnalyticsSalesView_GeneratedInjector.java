package com.telravia.mobile.presentation.main.analytics.widget.orders.sales;

/**
 * Hilt_AnalyticsSalesView.inject casts its generated component to this type for AnalyticsSalesView.
 */
public interface AnalyticsSalesView_GeneratedInjector {
}
