package com.telravia.mobile.presentation.main.communications.edit.email.sender;

import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment;

/**
 * Hilt base of EmailSenderPickerFragment: the simple picker it extends lists the email senders, and
 * the analytics base beneath holds the fragment component and injects the
 * analytics helper; EmailSenderPickerFragment needs nothing more.
 */
public abstract class Hilt_EmailSenderPickerFragment extends SimpleExtraPickerFragment {
}
