package com.telravia.mobile.presentation.main.filterfields;

/**
 * Hilt_FilterSettingsFragment.inject casts its generated component to this type for FilterSettingsFragment.
 */
public interface FilterSettingsFragment_GeneratedInjector {
}
