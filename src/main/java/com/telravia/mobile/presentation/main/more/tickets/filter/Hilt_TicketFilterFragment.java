package com.telravia.mobile.presentation.main.more.tickets.filter;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * Hilt base for TicketFilterFragment. The screen injects nothing of its own, so SimpleAnalyticsFragment's attach does all the
 * injecting (its analytics helper) and wraps the context.
 */
public abstract class Hilt_TicketFilterFragment extends SimpleAnalyticsFragment {
}
