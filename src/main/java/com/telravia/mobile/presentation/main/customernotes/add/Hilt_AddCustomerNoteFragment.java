package com.telravia.mobile.presentation.main.customernotes.add;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * Hilt base of AddCustomerNoteFragment: the analytics base it extends holds the fragment component and injects the
 * analytics helper; AddCustomerNoteFragment needs nothing more.
 */
public abstract class Hilt_AddCustomerNoteFragment extends SimpleAnalyticsFragment {
}
