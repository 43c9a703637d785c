package com.telravia.mobile.presentation.main.subscriptions;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * The Hilt base of EditCustomerSubscriptionFragment (a customer's subscriptions). The
 * fragment injects no fields of its own, so what the base does on attach (the component context
 * and the analytics helper) is all there is.
 */
public abstract class Hilt_EditCustomerSubscriptionFragment extends SimpleAnalyticsFragment {
}
