package com.telravia.mobile.presentation.main.analytics.widget.calls.manager;

/**
 * Hilt_EditAnalyticsCallsByManagerFragment.inject casts its generated component to this type for EditAnalyticsCallsByManagerFragment.
 */
public interface EditAnalyticsCallsByManagerFragment_GeneratedInjector {
}
