package com.telravia.mobile.presentation.main.customers;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for CustomersFragment.
 */
public interface CustomersFragment_GeneratedInjector {
}
