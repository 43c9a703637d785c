package com.telravia.mobile.presentation.main.passcode;

/**
 * Hilt_PasscodeDialogFragment.inject casts its generated component to this type for PasscodeDialogFragment.
 */
public interface PasscodeDialogFragment_GeneratedInjector {
}
