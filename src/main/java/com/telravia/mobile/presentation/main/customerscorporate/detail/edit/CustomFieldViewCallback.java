/*
 * Handles the two-argument events of the custom-field renderer. One branch stores a checkbox state
 * on the presenter's customer; the other places each rendered field view into the screen's layout.
 * fragment.presenter and fragment.binding are read when the callback runs, so views can only be
 * placed while the binding exists.
 */
package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import android.view.View;

import com.telravia.mobile.presentation.app.utils.Extensions;
import com.telravia.mobile.model.customfield.CustomFieldDisplayArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callbacks for custom field rendering; classId picks the branch.
 */
public final /* synthetic */ class CustomFieldViewCallback implements Function2 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ EditCustomerCorporateFragment fragment;

    public /* synthetic */ CustomFieldViewCallback(EditCustomerCorporateFragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    /**
     * Branch 0 takes a Boolean and a field code. Every other classId takes a display area, which
     * may be null, and the View to add.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        EditCustomerCorporateFragment editCustomerCorporateFragment = this.fragment;
        switch (i) {
            case 0:
                // A null flag throws NullPointerException at booleanValue below.
                Boolean isChecked = (Boolean) first;
                String code = (String) second;
                Extensions.hideSoftInputAndClearFocus(editCustomerCorporateFragment.requireActivity());
                EditCustomerCorporatePresenter editCustomerCorporatePresenter = editCustomerCorporateFragment.presenter;
                // Stores the passed flag as the text "true" or "false". No updateView follows.
                editCustomerCorporatePresenter.customerCorporate.setCustomFieldValue(code, String.valueOf(isChecked.booleanValue()));
                break;
            default:
                CustomFieldDisplayArea customFieldDisplayArea = (CustomFieldDisplayArea) first;
                View item = (View) second;
                // Views are appended in call order. A MAIN_DATA field goes into the main data
                // block and a null area goes into the additional block. Any other non-null area is
                // not added anywhere.
                if (customFieldDisplayArea != null) {
                    switch (customFieldDisplayArea) {
                        case MAIN_DATA:
                            editCustomerCorporateFragment.binding.llMainDataHolder.addView(item);
                            break;
                        default:
                            break;
                    }
                } else {
                    // The wrapper is made visible each time a field goes into the additional
                    // block, so the block shows once it holds at least one field.
                    editCustomerCorporateFragment.binding.llAdditionalWrapper.setVisibility(View.VISIBLE);
                    editCustomerCorporateFragment.binding.llAdditionalHolder.addView(item);
                }
                break;
        }
        return unit;
    }
}
