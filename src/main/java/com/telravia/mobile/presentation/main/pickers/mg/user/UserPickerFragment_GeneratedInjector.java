package com.telravia.mobile.presentation.main.pickers.mg.user;

/**
 * Hilt_UserPickerFragment.inject casts its generated component to this type for UserPickerFragment.
 */
public interface UserPickerFragment_GeneratedInjector {
}
