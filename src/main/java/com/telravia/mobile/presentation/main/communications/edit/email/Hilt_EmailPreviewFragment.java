package com.telravia.mobile.presentation.main.communications.edit.email;

import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

/**
 * The Hilt base of EmailPreviewFragment (the letter preview). The fragment injects no fields of its own, so what
 * the base does on attach (the component context and the analytics helper) is all there is.
 */
public abstract class Hilt_EmailPreviewFragment extends BaseFragment {
}
