package com.telravia.mobile.presentation.main.pick.sorting;

import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment;

/**
 * Hilt base of the sorting dialog. The dialog needs nothing injected beyond what its analytics
 * base injects on attach (analyticsFragmentHelper), so it adds no fields of its own.
 */
public abstract class Hilt_SortingDialogFragment extends BottomSheetAnalyticsFragment {
}
