package com.telravia.mobile.presentation.main.onboarding;

/**
 * Hilt_OnboardingDialogFragment.inject casts its generated component to this type for OnboardingDialogFragment.
 */
public interface OnboardingDialogFragment_GeneratedInjector {
}
