package com.telravia.mobile.presentation.main.analytics.period;

/**
 * Hilt_WelcomeFragment.inject casts its generated component to this type for PeriodGroupFragment.
 */
public interface PeriodGroupFragment_GeneratedInjector {
}
