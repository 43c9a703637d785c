package com.telravia.mobile.presentation.main.customers.detail.loyaltyaccount;

/**
 * Hilt_LoyaltyAccountFragment.inject casts its generated component to this type for LoyaltyAccountFragment.
 */
public interface LoyaltyAccountFragment_GeneratedInjector {
}
