package com.telravia.mobile.presentation.main.previewfields;

/**
 * Hilt_PreviewSettingsFragment.inject casts its generated component to this type for PreviewSettingsFragment.
 */
public interface PreviewSettingsFragment_GeneratedInjector {
}
