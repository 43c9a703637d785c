package com.telravia.mobile.presentation.main.extras.refactor.custom.tags;

/**
 * Hilt_TagsPickerFragment.inject casts its generated component to this type for TagsPickerFragment.
 */
public interface TagsPickerFragment_GeneratedInjector {
}
