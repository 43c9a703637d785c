package com.telravia.mobile.presentation.main.users;

/**
 * Hilt_SimplePickerFragment.inject casts its generated component to this type for SimplePickerFragment.
 */
public interface SimplePickerFragment_GeneratedInjector {
}
