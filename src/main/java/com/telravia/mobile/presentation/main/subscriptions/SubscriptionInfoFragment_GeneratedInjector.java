package com.telravia.mobile.presentation.main.subscriptions;

/**
 * Hilt_LongPickDialogFragment.inject casts its generated component to this type for SubscriptionInfoFragment.
 */
public interface SubscriptionInfoFragment_GeneratedInjector {
}
