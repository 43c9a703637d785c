package com.telravia.mobile.presentation.main.extras.refactor.custom.subscriptions;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

/**
 * Hilt base of SubscriptionsPickerFragment: the analytics base it extends holds the fragment component and injects the
 * analytics helper; SubscriptionsPickerFragment needs nothing more.
 */
public abstract class Hilt_SubscriptionsPickerFragment<Filter> extends ExtraPickerFragment<Filter> {
}
