package com.telravia.mobile.presentation.main.communications.edit.sms;

import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

/**
 * The Hilt base of SmsHelpDialogFragment (the SMS help dialog). The fragment injects no fields of its own, so what
 * the base does on attach (the component context and the analytics helper) is all there is.
 */
public abstract class Hilt_SmsHelpDialogFragment extends DialogAnalyticsFragment {
}
