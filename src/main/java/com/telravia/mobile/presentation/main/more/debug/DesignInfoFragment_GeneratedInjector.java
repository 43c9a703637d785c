package com.telravia.mobile.presentation.main.more.debug;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for DesignInfoFragment.
 */
public interface DesignInfoFragment_GeneratedInjector {
}
