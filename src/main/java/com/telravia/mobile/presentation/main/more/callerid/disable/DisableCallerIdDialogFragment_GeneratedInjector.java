package com.telravia.mobile.presentation.main.more.callerid.disable;

/**
 * Hilt_DisableCallerIdDialogFragment.inject casts its generated component to this type for DisableCallerIdDialogFragment.
 */
public interface DisableCallerIdDialogFragment_GeneratedInjector {
}
