package com.telravia.mobile.presentation.main.deliveryroute.ordersfilterpager;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for OrdersFilterPagerFragment.
 */
public interface OrdersFilterPagerFragment_GeneratedInjector {
}
