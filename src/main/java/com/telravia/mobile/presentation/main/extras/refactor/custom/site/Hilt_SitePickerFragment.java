package com.telravia.mobile.presentation.main.extras.refactor.custom.site;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

import kotlin.Unit;

/**
 * Hilt base of SitePickerFragment: the analytics base it extends holds the fragment component and injects the
 * analytics helper; SitePickerFragment needs nothing more.
 */
public abstract class Hilt_SitePickerFragment extends ExtraPickerFragment<Unit> {
}
