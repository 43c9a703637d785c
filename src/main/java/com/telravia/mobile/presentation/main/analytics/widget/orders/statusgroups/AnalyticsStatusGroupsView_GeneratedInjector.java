package com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups;

/**
 * Hilt_AnalyticsTasksView.inject casts its generated component to this type for AnalyticsStatusGroupsView.
 */
public interface AnalyticsStatusGroupsView_GeneratedInjector {
}
