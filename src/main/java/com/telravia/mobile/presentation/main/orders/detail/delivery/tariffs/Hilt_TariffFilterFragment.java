package com.telravia.mobile.presentation.main.orders.detail.delivery.tariffs;

import com.telravia.mobile.presentation.analytics.ui.SimpleAnalyticsFragment;

/**
 * Hilt base for TariffFilterFragment. It injects nothing of its own: the context wrapper and the analytics
 * helper come from SimpleAnalyticsFragment.
 */
public abstract class Hilt_TariffFilterFragment extends SimpleAnalyticsFragment {
}
