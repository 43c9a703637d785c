package com.telravia.mobile.presentation.main.analytics.widget.calls.manager;

/**
 * Hilt_AnalyticsTasksView.inject casts its generated component to this type for AnalyticsCallsByManagerView.
 */
public interface AnalyticsCallsByManagerView_GeneratedInjector {
}
