package com.telravia.mobile.presentation.main.extras.refactor.simple;

/**
 * Hilt_SimpleExtraPickerFragment.inject casts its generated component to this type for SimpleExtraPickerFragment.
 */
public interface SimpleExtraPickerFragment_GeneratedInjector {
}
