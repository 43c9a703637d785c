package com.telravia.mobile.presentation.main.customers.filter;

/**
 * Hilt_CustomerFilterFragment.inject casts its generated component to this type for CustomerFilterFragment.
 */
public interface CustomerFilterFragment_GeneratedInjector {
}
