package com.telravia.mobile.presentation.main.products.detail.inventories;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for InventoriesFragment.
 */
public interface InventoriesFragment_GeneratedInjector {
}
