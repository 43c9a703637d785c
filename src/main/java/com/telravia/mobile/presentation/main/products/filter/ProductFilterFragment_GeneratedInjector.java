package com.telravia.mobile.presentation.main.products.filter;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for ProductFilterFragment.
 */
public interface ProductFilterFragment_GeneratedInjector {
}
