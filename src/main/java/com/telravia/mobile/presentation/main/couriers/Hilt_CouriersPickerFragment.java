package com.telravia.mobile.presentation.main.couriers;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

/**
 * Hilt base of CouriersPickerFragment: the paged picker it extends lists the couriers, and
 * the analytics base beneath holds the fragment component and injects the
 * analytics helper; CouriersPickerFragment needs nothing more.
 */
public abstract class Hilt_CouriersPickerFragment<Filter> extends ExtraPickerFragment<Filter> {
}
