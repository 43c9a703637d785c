/*
 * Routes the one-argument events of the custom-field renderer on the corporate customer edit
 * screen to that screen's presenter. Each instance is tied to one fragment and one branch number.
 * invoke reads fragment.presenter when the event fires, so it uses whatever presenter the fragment
 * holds at that moment. The date and date-time branches read the field's stored value from the
 * presenter's customer and turn it into a start value for a dialog. The other branches open the
 * dictionary picker, clear a value, or attach text listeners.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.presentation.main.customerscorporate.detail.CustomFieldTextListener;
import com.telravia.mobile.model.customfield.CustomField;
import com.telravia.mobile.model.customfield.CustomFieldType;
import com.telravia.mobile.model.customfield.CustomFieldWithSingleValue;
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment;
import com.telravia.mobile.presentation.app.dialog.PickDateTimeDialogVM;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerPresenterKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import java.util.EnumSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callbacks for custom field rendering; classId picks the branch.
 */
public final /* synthetic */ class CustomFieldCallback implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 3 each have their own branch, and every other
     * value runs the default branch, which expects a list of input layouts.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ EditCustomerCorporateFragment fragment;

    public /* synthetic */ CustomFieldCallback(EditCustomerCorporateFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    /**
     * The argument type depends on classId: a CustomField.Set1 for 0, a field code String for 1, 2
     * and 3, and a List otherwise. A mismatched argument throws ClassCastException. The result is
     * always Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        EditCustomerCorporateFragment editCustomerCorporateFragment = this.fragment;
        switch (i) {
            case 0:
                CustomField.Set1 customField = (CustomField.Set1) argument;
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                CustomDictionaryPickerPresenterKt.onCustomDictionaryFieldClick(editCustomerCorporateFragment.presenter, customField);
                break;
            case 1:
                String code = (String) argument;
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                EditCustomerCorporatePresenter editCustomerCorporatePresenter = editCustomerCorporateFragment.presenter;
                // A code with no stored field gives null here, which is then treated the same as a
                // missing value.
                CustomFieldWithSingleValue customFieldWithSingleValue = editCustomerCorporatePresenter.customerCorporate.getCustomField(code);
                String value = customFieldWithSingleValue != null ? customFieldWithSingleValue.getValue() : null;
                LocalDate localDate = null;
                if (value != null) {
                    // LocalDate.parse accepts only ISO year-month-day text. Any other format
                    // throws, the exception is swallowed, and localDate stays null.
                    try {
                        localDate = LocalDate.parse(value);
                    } catch (DateTimeParseException unused) {
                    }
                }
                // A missing or unparseable value opens the dialog on today's date, so the date
                // dialog always gets a non-null start date.
                if (localDate == null) {
                    localDate = LocalDate.now();
                }
                // The field code and request key go into the dialog args. The fragment shows this
                // dialog in its child fragment manager, and onViewCreated listens for this key on
                // that same manager.
                editCustomerCorporatePresenter.getViewState().pickDate(new PickDateDialogFragment.Args(localDate, code, EditCustomerCorporatePresenter.RequestKey.PICK_CUSTOM_FIELD_DATE.toString()));
                break;
            case 2:
                String code2 = (String) argument;
                EditCustomerCorporatePresenter editCustomerCorporatePresenter2 = editCustomerCorporateFragment.presenter;
                CustomFieldWithSingleValue customFieldWithSingleValue2 = editCustomerCorporatePresenter2.customerCorporate.getCustomField(code2);
                String value2 = customFieldWithSingleValue2 != null ? customFieldWithSingleValue2.getValue() : null;
                LocalDateTime localDateTime = null;
                // This branch has no fallback, unlike the date branch. A missing or unparseable
                // value reaches the dialog as a null start value.
                if (value2 != null) {
                    OffsetDateTime offsetDateTime = null;
                    try {
                        // OffsetDateTime.parse needs an explicit offset. Text without one, such as
                        // a plain local date-time, throws and is treated as absent.
                        offsetDateTime = OffsetDateTime.parse(value2);
                    } catch (DateTimeParseException unused2) {
                    }
                    if (offsetDateTime != null) {
                        // Convert the stored value to the device's current offset
                        ZoneOffset offset = OffsetDateTime.now().getOffset();
                        // Example: a stored value of 14:00+03:00 on a device at +01:00 becomes
                        // 12:00+01:00, so the dialog starts at local 12:00.
                        OffsetDateTime withOffsetSameInstant = offsetDateTime.withOffsetSameInstant(offset);
                        if (withOffsetSameInstant != null) {
                            localDateTime = withOffsetSameInstant.toLocalDateTime();
                        }
                    }
                }
                editCustomerCorporatePresenter2.getViewState().pickDateTime(new PickDateTimeDialogVM.Args(localDateTime, code2, EditCustomerCorporatePresenter.RequestKey.PICK_CUSTOM_FIELD_DATETIME.toString()));
                break;
            case 3:
                String code3 = (String) argument;
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                EditCustomerCorporatePresenter editCustomerCorporatePresenter3 = editCustomerCorporateFragment.presenter;
                // Clearing changes only the model, so updateView follows to redraw the form.
                editCustomerCorporatePresenter3.customerCorporate.clearCustomFieldValue(code3);
                editCustomerCorporatePresenter3.updateView();
                break;
            default:
                // Each element should be an input layout whose tag is a CustomField.Set1 or null.
                // Null elements and untagged layouts are skipped, and any other tag type throws
                // ClassCastException.
                List customFieldsInsertionDelegates = (List) argument;
                for (TelraviaInputLayout telraviaInputLayout : (List<TelraviaInputLayout>) customFieldsInsertionDelegates) {
                    EditCustomerCorporatePresenter editCustomerCorporatePresenter4 = editCustomerCorporateFragment.presenter;
                    CustomField.Set1 taggedField = (telraviaInputLayout == null || telraviaInputLayout.getTag() == null) ? null : (CustomField.Set1) telraviaInputLayout.getTag();
                    // Only the five text-entry types get a listener here. Every other field type
                    // is left without one.
                    if (taggedField != null && EnumSet.of(CustomFieldType.TYPE_TEXT, CustomFieldType.TYPE_STRING, CustomFieldType.TYPE_EMAIL, CustomFieldType.TYPE_INTEGER, CustomFieldType.TYPE_NUMERIC).contains(taggedField.getType())) {
                        // Each new listener carries the presenter and the tagged field of its own
                        // layout.
                        telraviaInputLayout.setTextChangedListener(new CustomFieldTextListener(editCustomerCorporatePresenter4, 6, taggedField));
                    }
                }
                break;
        }
        return unit;
    }
}
