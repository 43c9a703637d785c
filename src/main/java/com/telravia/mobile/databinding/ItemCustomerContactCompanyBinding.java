/*
 * Binds one field row: a delete button and a TelraviaInputLayout inside a LinearLayout root. The
 * three-argument inflate inflates item_customer_contact_company detached, adds it to the parent
 * only on request, and passes it to bind. bind finds the two children by id in order and throws
 * NullPointerException naming the first one absent, so a returned binding has no null fields.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/** View binding of item_customer_contact_company.xml. */
public final class ItemCustomerContactCompanyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnDeleteField;
    public final TelraviaInputLayout silFieldInput;

    public ItemCustomerContactCompanyBinding(LinearLayout rootView, Button btnDeleteField, TelraviaInputLayout silFieldInput) {
        this.rootView = rootView;
        this.btnDeleteField = btnDeleteField;
        this.silFieldInput = silFieldInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCustomerContactCompanyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCustomerContactCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root is added at most once, by the addView below;
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_customer_contact_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemCustomerContactCompanyBinding bind(View rootView) {
        // Holds the id of the latest lookup; with btnDeleteField present and silFieldInput absent,
        // it is silFieldInput's id when the break jumps to the throw.
        int id;
        missingId: {
            id = R.id.btnDeleteField;
            Button btnDeleteField = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteField == null) {
                break missingId;
            }

            id = R.id.silFieldInput;
            TelraviaInputLayout silFieldInput = ViewBindings.findChildViewById(rootView, id);
            if (silFieldInput == null) {
                break missingId;
            }

            return new ItemCustomerContactCompanyBinding((LinearLayout) rootView, btnDeleteField, silFieldInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
