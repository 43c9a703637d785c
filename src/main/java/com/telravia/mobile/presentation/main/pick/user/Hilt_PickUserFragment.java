package com.telravia.mobile.presentation.main.pick.user;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * Hilt base for PickUserFragment. The screen injects nothing of its own, so SimpleAnalyticsFragment's attach does all the
 * injecting (its analytics helper) and wraps the context.
 */
public abstract class Hilt_PickUserFragment extends SimpleAnalyticsFragment {
}
