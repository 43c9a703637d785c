package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel;

/**
 * Hilt_AnalyticsTasksView.inject casts its generated component to this type for AnalyticsOverdueDialogsByChannelView.
 */
public interface AnalyticsOverdueDialogsByChannelView_GeneratedInjector {
}
