package com.telravia.mobile.presentation.main.calls.filter;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * Hilt base for CallFilterFragment. The fragment injects no fields of its own, so the analytics
 * helper that SimpleAnalyticsFragment injects on attach is all it needs; its view model comes from
 * the Hilt view-model factory SimpleAnalyticsFragment provides.
 */
public abstract class Hilt_CallFilterFragment extends SimpleAnalyticsFragment {
}
