package com.telravia.mobile.presentation.main.more.debug;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for DevModeFragment.
 */
public interface DevModeFragment_GeneratedInjector {
}
