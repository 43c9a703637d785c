package com.telravia.mobile.presentation.main.communications.detail.email;

import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

/**
 * The Hilt base of EmailDetailsFragment (the letter details screen). The fragment injects no fields of its own, so what
 * the base does on attach (the component context and the analytics helper) is all there is.
 */
public abstract class Hilt_EmailDetailsFragment extends BaseFragment {
}
