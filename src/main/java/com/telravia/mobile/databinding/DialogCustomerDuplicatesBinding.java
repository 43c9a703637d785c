/*
 * Binds dialog_customer_duplicates: a LinearLayout root with a RecyclerView and two buttons. All
 * three inflate overloads end in the three-argument one, which inflates unattached, attaches if
 * asked and hands the root to bind. bind finds the three children in turn and throws a
 * NullPointerException naming the first absent one.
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
 * The duplicates dialog: the matching customers and the cancel/create buttons (dialog_customer_duplicates).
 */
public final class DialogCustomerDuplicatesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final Button btnSubmit;
    public final RecyclerView rvDuplicates;

    public DialogCustomerDuplicatesBinding(LinearLayout rootView, Button btnCancel, Button btnSubmit, RecyclerView rvDuplicates) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.rvDuplicates = rvDuplicates;
    }

    /**
     * Declared as View although rootView is a LinearLayout, so callers that need the LinearLayout
     * type must read the field instead of calling getRoot.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogCustomerDuplicatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the parent only to resolve the root's layout params; the view is never added to it.
     */
    public static DialogCustomerDuplicatesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogCustomerDuplicatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root; the addView below
        // does the attaching.
        View root = inflater.inflate(R.layout.dialog_customer_duplicates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static DialogCustomerDuplicatesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            // Checks run in this order, so if btnCancel and rvDuplicates are both absent, only
            // btnCancel is named.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.rvDuplicates;
            RecyclerView rvDuplicates = ViewBindings.findChildViewById(rootView, id);
            if (rvDuplicates == null) {
                break missingId;
            }
            return new DialogCustomerDuplicatesBinding((LinearLayout) rootView, btnCancel, btnSubmit, rvDuplicates);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
