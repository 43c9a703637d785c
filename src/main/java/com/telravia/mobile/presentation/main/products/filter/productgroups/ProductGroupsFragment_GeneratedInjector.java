package com.telravia.mobile.presentation.main.products.filter.productgroups;

/**
 * Hilt_ProductGroupsFragment.inject casts its generated component to this type for ProductGroupsFragment.
 */
public interface ProductGroupsFragment_GeneratedInjector {
}
