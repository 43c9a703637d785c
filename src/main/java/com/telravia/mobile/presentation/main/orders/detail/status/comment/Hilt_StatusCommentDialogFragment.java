package com.telravia.mobile.presentation.main.orders.detail.status.comment;

import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

/**
 * Hilt base for StatusCommentDialogFragment. It injects nothing of its own: the context wrapper and the analytics
 * helper come from DialogAnalyticsFragment.
 */
public abstract class Hilt_StatusCommentDialogFragment extends DialogAnalyticsFragment {
}
