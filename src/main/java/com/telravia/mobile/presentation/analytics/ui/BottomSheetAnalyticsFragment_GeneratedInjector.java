package com.telravia.mobile.presentation.analytics.ui;

/**
 * BottomSheetAnalyticsFragment.inject casts its generated component to this type.
 */
public interface BottomSheetAnalyticsFragment_GeneratedInjector {
    void injectBottomSheetAnalyticsFragment(BottomSheetAnalyticsFragment bottomSheetAnalyticsFragment);
}
