package com.telravia.mobile.presentation.main.customernotes.detail;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * Hilt base of CustomerNoteFragment: the analytics base it extends holds the fragment component and injects the
 * analytics helper; CustomerNoteFragment needs nothing more.
 */
public abstract class Hilt_CustomerNoteFragment extends SimpleAnalyticsFragment {
}
