package com.telravia.mobile.presentation.main.more.debug;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for DesignInfoTelraviaInputFragment.
 */
public interface DesignInfoTelraviaInputFragment_GeneratedInjector {
}
