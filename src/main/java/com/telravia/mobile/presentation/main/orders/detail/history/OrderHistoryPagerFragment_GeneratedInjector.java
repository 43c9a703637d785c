package com.telravia.mobile.presentation.main.orders.detail.history;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for OrderHistoryPagerFragment.
 */
public interface OrderHistoryPagerFragment_GeneratedInjector {
}
