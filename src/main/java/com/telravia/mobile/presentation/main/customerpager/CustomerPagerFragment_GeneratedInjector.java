package com.telravia.mobile.presentation.main.customerpager;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for CustomerPagerFragment.
 */
public interface CustomerPagerFragment_GeneratedInjector {
}
