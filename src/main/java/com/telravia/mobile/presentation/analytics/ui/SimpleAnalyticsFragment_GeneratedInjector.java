package com.telravia.mobile.presentation.analytics.ui;

/**
 * SimpleAnalyticsFragment.inject casts its generated component to this type.
 */
public interface SimpleAnalyticsFragment_GeneratedInjector {
    void injectSimpleAnalyticsFragment(SimpleAnalyticsFragment simpleAnalyticsFragment);
}
