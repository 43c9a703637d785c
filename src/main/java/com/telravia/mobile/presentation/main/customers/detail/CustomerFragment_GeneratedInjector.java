package com.telravia.mobile.presentation.main.customers.detail;

/**
 * Hilt_CustomerFragment.inject casts its generated component to this type for CustomerFragment.
 */
public interface CustomerFragment_GeneratedInjector {
}
