package com.telravia.mobile.presentation.main.analytics.widget.orders.expired;

/**
 * Hilt_EditAnalyticsExpiredOrderFragment.inject casts its generated component to this type for EditAnalyticsExpiredOrderFragment.
 */
public interface EditAnalyticsExpiredOrderFragment_GeneratedInjector {
}
