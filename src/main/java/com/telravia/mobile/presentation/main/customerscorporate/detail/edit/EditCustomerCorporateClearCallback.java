package com.telravia.mobile.presentation.main.customerscorporate.detail.edit;

import android.view.View;
import android.view.ViewGroup;

import com.telravia.mobile.model.customfield.CustomField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The corporate customer editor's no-argument callbacks, told apart by classId: 0 the manager
 * input was cleared (no manager), 2 the site input was cleared (no site), 1 the custom fields are
 * drawn again, so the views an earlier drawing added (tagged with their field) are removed first.
 */
public final class EditCustomerCorporateClearCallback implements Function0 {
    public final int classId;
    public final EditCustomerCorporateFragment fragment;

    public EditCustomerCorporateClearCallback(EditCustomerCorporateFragment fragment, int classId) {
        this.fragment = fragment;
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                fragment.presenter.updateManager(null);
                break;
            case 2:
                fragment.presenter.updateSite(null);
                break;
            default:
                removeFieldViews(fragment.binding.llMainDataHolder);
                removeFieldViews(fragment.binding.llAdditionalHolder);
                fragment.binding.llAdditionalWrapper.setVisibility(View.GONE);
                break;
        }
        return Unit.INSTANCE;
    }

    private static void removeFieldViews(ViewGroup holder) {
        for (int i = holder.getChildCount() - 1; i >= 0; i--) {
            if (holder.getChildAt(i).getTag() instanceof CustomField) {
                holder.removeViewAt(i);
            }
        }
    }
}
