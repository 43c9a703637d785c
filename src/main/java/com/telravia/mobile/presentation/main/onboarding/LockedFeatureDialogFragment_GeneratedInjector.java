package com.telravia.mobile.presentation.main.onboarding;

/**
 * Hilt_LockedFeatureDialogFragment.inject casts its generated component to this type for LockedFeatureDialogFragment.
 */
public interface LockedFeatureDialogFragment_GeneratedInjector {
}
