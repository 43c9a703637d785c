package com.telravia.mobile.presentation.main.calls.detail;

/**
 * Hilt_CallFragment.inject casts its generated component to this type for CallFragment.
 */
public interface CallFragment_GeneratedInjector {
}
