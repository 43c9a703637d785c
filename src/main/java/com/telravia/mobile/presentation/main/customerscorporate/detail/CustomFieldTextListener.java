package com.telravia.mobile.presentation.main.customerscorporate.detail;

import com.telravia.mobile.model.customfield.CustomField;
import com.telravia.mobile.presentation.main.extras.refactor.custom.dictionary.CustomDictionaryPickerPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The text listener of a free-text custom field input on the company (classId 5) and corporate
 * customer (classId 6) editors: each change is written into the edited entity's value of [field].
 */
public final class CustomFieldTextListener implements Function1 {
    public final CustomDictionaryPickerPresenter presenter;
    public final int classId;
    public final CustomField.Set1 field;

    public CustomFieldTextListener(CustomDictionaryPickerPresenter presenter, int classId, CustomField.Set1 field) {
        this.presenter = presenter;
        this.classId = classId;
        this.field = field;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object text) {
        presenter.getEntity().setCustomFieldValue(field.getCode(), (String) text);
        return Unit.INSTANCE;
    }
}
