/*
 * Wraps the views of the dialog_pick_customer_corporate_contact layout in one object with typed
 * fields: a LinearLayout root holding a button and a RecyclerView. Either inflate overload creates
 * the view tree and hands its root to bind. bind finds both children by ID and passes them with
 * the root to the constructor, or throws a NullPointerException naming the first ID it cannot
 * find. The fields are final and set once, so a binding always refers to the one tree it was built
 * from.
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
 * A corporate customer's contacts to pick from.
 */
public final class DialogPickCustomerCorporateContactBinding implements ViewBinding {
    /**
     * Same object as the View passed to bind, narrowed to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final Button btnPickCustomerCorporatePickAnother;
    public final RecyclerView rvPickCustomerCorporateContact;

    public DialogPickCustomerCorporateContactBinding(LinearLayout rootView, Button btnPickCustomerCorporatePickAnother, RecyclerView rvPickCustomerCorporateContact) {
        this.rootView = rootView;
        this.btnPickCustomerCorporatePickAnother = btnPickCustomerCorporatePickAnother;
        this.rvPickCustomerCorporateContact = rvPickCustomerCorporateContact;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPickCustomerCorporateContactBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is attached
        // nowhere; the caller has to place the returned root.
        return inflate(inflater, null, false);
    }

    public static DialogPickCustomerCorporateContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always left to the next step.
        View root = inflater.inflate(R.layout.dialog_pick_customer_corporate_contact, parent, false);
        // With attachToParent true, the parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogPickCustomerCorporateContactBinding bind(View rootView) {
        // Holds the ID being looked up; when a break leaves the block, it still names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.btnPickCustomerCorporatePickAnother;
            Button btnPickCustomerCorporatePickAnother = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPickCustomerCorporatePickAnother == null) {
                break missingId;
            }

            id = R.id.rvPickCustomerCorporateContact;
            RecyclerView rvPickCustomerCorporateContact = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPickCustomerCorporateContact == null) {
                break missingId;
            }

            return new DialogPickCustomerCorporateContactBinding((LinearLayout) rootView, btnPickCustomerCorporatePickAnother, rvPickCustomerCorporateContact);
        }
        // If rvPickCustomerCorporateContact is absent, id is R.id.rvPickCustomerCorporateContact
        // and the message ends with its full resource name, in the
        // package:id/rvPickCustomerCorporateContact form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
