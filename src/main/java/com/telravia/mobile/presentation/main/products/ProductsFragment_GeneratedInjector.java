package com.telravia.mobile.presentation.main.products;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for ProductsFragment.
 */
public interface ProductsFragment_GeneratedInjector {
}
