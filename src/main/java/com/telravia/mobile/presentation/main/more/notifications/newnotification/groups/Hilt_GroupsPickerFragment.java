package com.telravia.mobile.presentation.main.more.notifications.newnotification.groups;

import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment;

/**
 * Hilt base of GroupsPickerFragment: the simple picker it extends lists the user groups, and
 * the analytics base beneath holds the fragment component and injects the
 * analytics helper; GroupsPickerFragment needs nothing more.
 */
public abstract class Hilt_GroupsPickerFragment extends SimpleExtraPickerFragment {
}
