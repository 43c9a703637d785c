package com.telravia.mobile.presentation.main.products.detail;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for ProductFragment.
 */
public interface ProductFragment_GeneratedInjector {
}
