/*
 * Interface with no members that Hilt_YearResultsOnboardingDialogFragment.inject casts its
 * component to.
 */
package com.telravia.mobile.presentation.main.onboarding;

public interface YearResultsOnboardingDialogFragment_GeneratedInjector {
}
