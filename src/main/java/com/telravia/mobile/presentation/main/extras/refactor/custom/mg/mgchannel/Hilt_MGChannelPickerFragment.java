package com.telravia.mobile.presentation.main.extras.refactor.custom.mg.mgchannel;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

import kotlin.Unit;

/**
 * Hilt base of MGChannelPickerFragment: the analytics base it extends holds the fragment component and injects the
 * analytics helper; MGChannelPickerFragment needs nothing more.
 */
public abstract class Hilt_MGChannelPickerFragment extends ExtraPickerFragment<Unit> {
}
