package com.telravia.mobile.presentation.main.analytics.widget.tasks;

/**
 * Hilt_AnalyticsTasksView.inject casts its generated component to this type for AnalyticsTasksView.
 */
public interface AnalyticsTasksView_GeneratedInjector {
}
