package com.telravia.mobile.presentation.main.longpick.refactor;

/**
 * Hilt_LongPickDialogFragment.inject casts its generated component to this type for BottomSheetMenuFragment.
 */
public interface BottomSheetMenuFragment_GeneratedInjector {
}
