package com.telravia.mobile.presentation.main.chats.create;

import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment;

/**
 * Hilt base of CreateChatDialogFragment: the simple picker it extends lists the channels to start a chat in, and
 * the analytics base beneath holds the fragment component and injects the
 * analytics helper; CreateChatDialogFragment needs nothing more.
 */
public abstract class Hilt_CreateChatDialogFragment extends SimpleExtraPickerFragment {
}
