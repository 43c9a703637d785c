package com.telravia.mobile.presentation.main.analytics.settings;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * Hilt base for AnalyticsSettingsFragment. The fragment injects no fields of its own, so the
 * analytics helper that SimpleAnalyticsFragment injects on attach is all it needs.
 */
public abstract class Hilt_AnalyticsSettingsFragment extends SimpleAnalyticsFragment {
}
