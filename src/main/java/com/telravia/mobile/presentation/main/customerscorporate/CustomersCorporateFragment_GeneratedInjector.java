package com.telravia.mobile.presentation.main.customerscorporate;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for CustomersCorporateFragment.
 */
public interface CustomersCorporateFragment_GeneratedInjector {
}
