package com.telravia.mobile.presentation.main.analytics.widget.orders.income;

/**
 * Hilt_AnalyticsSalesView.inject casts its generated component to this type for AnalyticsIncomeView.
 */
public interface AnalyticsIncomeView_GeneratedInjector {
}
