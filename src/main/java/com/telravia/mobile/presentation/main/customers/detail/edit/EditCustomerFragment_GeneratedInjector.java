package com.telravia.mobile.presentation.main.customers.detail.edit;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for EditCustomerFragment.
 */
public interface EditCustomerFragment_GeneratedInjector {
}
