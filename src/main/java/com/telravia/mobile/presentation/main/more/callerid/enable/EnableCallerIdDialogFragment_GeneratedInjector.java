package com.telravia.mobile.presentation.main.more.callerid.enable;

/**
 * Hilt_EnableCallerIdDialogFragment.inject casts its generated component to this type for EnableCallerIdDialogFragment.
 */
public interface EnableCallerIdDialogFragment_GeneratedInjector {
}
