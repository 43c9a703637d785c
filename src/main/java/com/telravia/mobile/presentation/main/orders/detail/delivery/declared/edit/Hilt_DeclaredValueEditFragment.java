package com.telravia.mobile.presentation.main.orders.detail.delivery.declared.edit;

import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

/**
 * Hilt base for DeclaredValueEditFragment, a dialog (shown and dismissed by its caller). It injects
 * nothing of its own: the context wrapper and the analytics
 * helper come from DialogAnalyticsFragment.
 */
public abstract class Hilt_DeclaredValueEditFragment extends DialogAnalyticsFragment {
}
