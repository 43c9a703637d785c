package com.telravia.mobile.presentation.main.products.detail.inventories.detail;

/**
 * Hilt_ProductsFragment.inject casts its generated component to this type for InventoryFragment.
 */
public interface InventoryFragment_GeneratedInjector {
}
