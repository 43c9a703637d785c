package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale;

/**
 * Hilt_EditAnalyticsAvgSaleFragment.inject casts its generated component to this type for EditAnalyticsAvgSaleFragment.
 */
public interface EditAnalyticsAvgSaleFragment_GeneratedInjector {
}
