package com.telravia.mobile.presentation.main.analytics.period;

/**
 * Hilt_PeriodItemFragment.inject casts its generated component to this type for PeriodItemFragment.
 */
public interface PeriodItemFragment_GeneratedInjector {
}
