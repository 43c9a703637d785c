package com.telravia.mobile.presentation.analytics.ui;

/**
 * Hilt_BaseFragment.inject casts its generated component to this type for BaseFragment.
 */
public interface BaseFragment_GeneratedInjector {
    void injectBaseFragment(BaseFragment baseFragment);
}
