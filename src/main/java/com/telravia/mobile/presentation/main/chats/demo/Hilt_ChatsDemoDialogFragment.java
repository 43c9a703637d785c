package com.telravia.mobile.presentation.main.chats.demo;

import com.telravia.mobile.presentation.analytics.ui.DialogAnalyticsFragment;

/**
 * The Hilt base of ChatsDemoDialogFragment (the chats demo dialog). The fragment injects no fields of its own, so what
 * the base does on attach (the component context and the analytics helper) is all there is.
 */
public abstract class Hilt_ChatsDemoDialogFragment extends DialogAnalyticsFragment {
}
