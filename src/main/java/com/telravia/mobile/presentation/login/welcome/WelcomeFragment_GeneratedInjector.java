package com.telravia.mobile.presentation.login.welcome;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for WelcomeFragment.
 */
public interface WelcomeFragment_GeneratedInjector {
}
