package com.telravia.mobile.presentation.main.extras.refactor.custom.site;

import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment;

/**
 * Hilt base of SitePickerFragment: the simple picker it extends draws the site rows, and the
 * analytics base beneath holds the fragment component and injects the analytics helper;
 * SitePickerFragment needs nothing more.
 */
public abstract class Hilt_SitePickerFragment extends SimpleExtraPickerFragment {
}
