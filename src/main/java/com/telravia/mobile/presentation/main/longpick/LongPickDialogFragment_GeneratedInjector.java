package com.telravia.mobile.presentation.main.longpick;

/**
 * Hilt_LongPickDialogFragment.inject casts its generated component to this type for LongPickDialogFragment.
 */
public interface LongPickDialogFragment_GeneratedInjector {
}
