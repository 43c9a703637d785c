package com.telravia.mobile.presentation.main.base;

/**
 * Hilt_LongPickDialogFragment.inject casts its generated component to this type for InfoBottomSheetDialogFragment.
 */
public interface InfoBottomSheetDialogFragment_GeneratedInjector {
}
