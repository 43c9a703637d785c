package com.telravia.mobile.presentation.main.extras.refactor.custom.delivery;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

import kotlin.Unit;

/**
 * Hilt base of DeliveryTypePickerFragment: the analytics base it extends holds the fragment component and injects the
 * analytics helper; DeliveryTypePickerFragment needs nothing more.
 */
public abstract class Hilt_DeliveryTypePickerFragment extends ExtraPickerFragment<Unit> {
}
