package com.telravia.mobile.presentation.main.orders.detail.products;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for OrderProductsFragment.
 */
public interface OrderProductsFragment_GeneratedInjector {
}
