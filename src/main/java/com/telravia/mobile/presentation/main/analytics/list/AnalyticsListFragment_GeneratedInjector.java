package com.telravia.mobile.presentation.main.analytics.list;

/**
 * Hilt_AnalyticsListFragment.inject casts its generated component to this type for AnalyticsListFragment.
 */
public interface AnalyticsListFragment_GeneratedInjector {
}
