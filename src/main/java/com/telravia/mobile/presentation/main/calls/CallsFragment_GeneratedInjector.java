package com.telravia.mobile.presentation.main.calls;

/**
 * Hilt_CallsFragment.inject casts its generated component to this type for CallsFragment.
 */
public interface CallsFragment_GeneratedInjector {
}
