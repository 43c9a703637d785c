package com.telravia.mobile.presentation.main.products.detail.offers;

/**
 * Hilt_OffersFragment.inject casts its generated component to this type for OffersFragment.
 */
public interface OffersFragment_GeneratedInjector {
}
