package com.telravia.mobile.presentation.main.orders.summary;

import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

/**
 * Hilt base for OrdersSummaryDialogFragment. It injects nothing of its own: the context wrapper
 * and the analytics helper come from DialogAnalyticsFragment.
 */
public abstract class Hilt_OrdersSummaryDialogFragment extends DialogAnalyticsFragment {
}
