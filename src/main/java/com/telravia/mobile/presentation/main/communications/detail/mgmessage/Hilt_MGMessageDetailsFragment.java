package com.telravia.mobile.presentation.main.communications.detail.mgmessage;

import com.telravia.mobile.presentation.analytics.ui.BaseFragment;

/**
 * The Hilt base of MGMessageDetailsFragment (the template message details screen). The fragment injects no fields of its own, so what
 * the base does on attach (the component context and the analytics helper) is all there is.
 */
public abstract class Hilt_MGMessageDetailsFragment extends BaseFragment {
}
