package com.telravia.mobile.presentation.analytics.ui;

/**
 * DialogAnalyticsFragment.inject casts its generated component to this type.
 */
public interface DialogAnalyticsFragment_GeneratedInjector {
    void injectDialogAnalyticsFragment(DialogAnalyticsFragment dialogAnalyticsFragment);
}
