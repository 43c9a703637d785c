package com.telravia.mobile.presentation.main.more.tickets.detail.rate;

import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

/**
 * Hilt base for RateTicketDialogFragment. The screen injects nothing of its own, so DialogAnalyticsFragment's attach does all the
 * injecting (its analytics helper) and wraps the context.
 */
public abstract class Hilt_RateTicketDialogFragment extends DialogAnalyticsFragment {
}
