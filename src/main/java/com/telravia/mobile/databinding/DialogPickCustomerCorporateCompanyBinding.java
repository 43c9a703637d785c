/*
 * Binds dialog_pick_customer_corporate_company: a LinearLayout root holding a RecyclerView and a
 * cancel button. inflate builds the layout unattached, attaches it when asked and hands the root
 * to bind. bind finds the button, then the list, and throws a NullPointerException naming the
 * first absent one.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * A corporate customer's companies to pick from.
 */
public final class DialogPickCustomerCorporateCompanyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnPickCustomerCorporateCompanyCancel;
    public final RecyclerView rvPickCustomerCorporateCompany;

    /**
     * Stores the views unchecked; build the binding through bind or inflate to be sure none is
     * null.
     */
    public DialogPickCustomerCorporateCompanyBinding(LinearLayout rootView, Button btnPickCustomerCorporateCompanyCancel, RecyclerView rvPickCustomerCorporateCompany) {
        this.rootView = rootView;
        this.btnPickCustomerCorporateCompanyCancel = btnPickCustomerCorporateCompanyCancel;
        this.rvPickCustomerCorporateCompany = rvPickCustomerCorporateCompany;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPickCustomerCorporateCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against the parent but not added to it unless attachToParent is true,
     * and that case needs a non-null parent.
     */
    public static DialogPickCustomerCorporateCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pick_customer_corporate_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogPickCustomerCorporateCompanyBinding bind(View rootView) {
        int id;
        missingId: {
            // If the cancel button and the list are both absent, only the button's id is reported,
            // since its check runs first.
            id = R.id.btnPickCustomerCorporateCompanyCancel;
            Button btnPickCustomerCorporateCompanyCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPickCustomerCorporateCompanyCancel == null) {
                break missingId;
            }

            id = R.id.rvPickCustomerCorporateCompany;
            RecyclerView rvPickCustomerCorporateCompany = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPickCustomerCorporateCompany == null) {
                break missingId;
            }

            // A top view other than a LinearLayout fails this cast with a ClassCastException,
            // after both lookups have succeeded.
            return new DialogPickCustomerCorporateCompanyBinding((LinearLayout) rootView, btnPickCustomerCorporateCompanyCancel, rvPickCustomerCorporateCompany);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
