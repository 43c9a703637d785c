package com.telravia.mobile.presentation.analytics.ui;

/**
 * Hilt_MvpAnalyticsFragment.inject casts its generated component to this type for MvpAnalyticsFragment.
 */
public interface MvpAnalyticsFragment_GeneratedInjector {
    void injectMvpAnalyticsFragment(MvpAnalyticsFragment mvpAnalyticsFragment);
}
