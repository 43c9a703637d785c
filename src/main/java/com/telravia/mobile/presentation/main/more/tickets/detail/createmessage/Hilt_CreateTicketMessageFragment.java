package com.telravia.mobile.presentation.main.more.tickets.detail.createmessage;

import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

/**
 * Hilt base for CreateTicketMessageFragment. The screen injects nothing of its own, so BaseFragment's attach does all the
 * injecting (its analytics helper) and wraps the context.
 */
public abstract class Hilt_CreateTicketMessageFragment extends BaseFragment {
}
