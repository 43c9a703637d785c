package com.telravia.mobile.presentation.main.products.detail.offerprices;

/**
 * The activity component implements this type for OfferPricesFragment.
 */
public interface OfferPricesFragment_GeneratedInjector {
}
