package com.telravia.mobile.presentation.main.analytics.widget.calls.type;

/**
 * Hilt_AnalyticsSalesView.inject casts its generated component to this type for AnalyticsCallsByTypeView.
 */
public interface AnalyticsCallsByTypeView_GeneratedInjector {
}
