package com.telravia.mobile.presentation.main.communications.edit.email.template;

import com.telravia.mobile.presentation.main.extras.refactor.base.ExtraPickerFragment;

/**
 * Hilt base of EmailTemplatePickerFragment: the paged picker it extends lists the email templates, and
 * the analytics base beneath holds the fragment component and injects the
 * analytics helper; EmailTemplatePickerFragment needs nothing more.
 */
public abstract class Hilt_EmailTemplatePickerFragment<Filter> extends ExtraPickerFragment<Filter> {
}
