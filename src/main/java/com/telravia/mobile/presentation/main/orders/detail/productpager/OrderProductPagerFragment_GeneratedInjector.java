package com.telravia.mobile.presentation.main.orders.detail.productpager;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for OrderProductPagerFragment.
 */
public interface OrderProductPagerFragment_GeneratedInjector {
}
