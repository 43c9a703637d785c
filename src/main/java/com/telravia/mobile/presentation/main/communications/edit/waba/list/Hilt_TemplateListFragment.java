package com.telravia.mobile.presentation.main.communications.edit.waba.list;

import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerFragment;

/**
 * Hilt base of TemplateListFragment: the simple picker it extends lists the message templates, and
 * the analytics base beneath holds the fragment component and injects the
 * analytics helper; TemplateListFragment needs nothing more.
 */
public abstract class Hilt_TemplateListFragment extends SimpleExtraPickerFragment {
}
