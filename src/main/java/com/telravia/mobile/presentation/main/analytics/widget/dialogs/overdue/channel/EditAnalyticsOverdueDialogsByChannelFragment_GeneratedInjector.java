package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel;

/**
 * Hilt_EditAnalyticsOverdueDialogsByChannelFragment.inject casts its generated component to this type for EditAnalyticsOverdueDialogsByChannelFragment.
 */
public interface EditAnalyticsOverdueDialogsByChannelFragment_GeneratedInjector {
}
