package com.telravia.mobile.presentation.main.analytics.widget.orders.sales;

/**
 * Hilt_EditAnalyticsSalesFragment.inject casts its generated component to this type for EditAnalyticsSalesFragment.
 */
public interface EditAnalyticsSalesFragment_GeneratedInjector {
}
