package com.telravia.mobile.presentation.main.filtertemplates;

import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment;

/**
 * The Hilt base of EditTemplateDialogFragment (the sheet that names a filter template). The
 * fragment injects no fields of its own, so what the base does on attach (the component context
 * and the analytics helper) is all there is.
 */
public abstract class Hilt_EditTemplateDialogFragment extends BottomSheetAnalyticsFragment {
}
