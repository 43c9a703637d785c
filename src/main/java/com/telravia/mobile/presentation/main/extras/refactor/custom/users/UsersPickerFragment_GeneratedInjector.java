package com.telravia.mobile.presentation.main.extras.refactor.custom.users;

/**
 * Hilt_UsersPickerFragment.inject casts its generated component to this type for UsersPickerFragment.
 */
public interface UsersPickerFragment_GeneratedInjector {
}
