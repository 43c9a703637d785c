package com.telravia.mobile.presentation.main.communications.edit.email.sender;

import com.telravia.mobile.presentation.analytics.ui.BottomSheetAnalyticsFragment;

/**
 * The Hilt base of CheckSenderResultDialogFragment (the sender check results sheet). The fragment injects no fields of its own, so what
 * the base does on attach (the component context and the analytics helper) is all there is.
 */
public abstract class Hilt_CheckSenderResultDialogFragment extends BottomSheetAnalyticsFragment {
}
