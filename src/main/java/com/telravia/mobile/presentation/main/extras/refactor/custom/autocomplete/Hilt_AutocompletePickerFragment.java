package com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

/**
 * Hilt base of AutocompletePickerFragment: the analytics base it extends holds the fragment component and injects the
 * analytics helper; AutocompletePickerFragment needs nothing more.
 */
public abstract class Hilt_AutocompletePickerFragment<Filter> extends ExtraPickerFragment<Filter> {
}
