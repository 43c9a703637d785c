/*
 * Collects the fragment_check_sender_results layout: a cancel Button and a RecyclerView list under
 * a LinearLayout root. The inflate overloads lead to bind, which finds both children by id. It
 * either returns a binding with both fields set or throws a NullPointerException.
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
 * The results of the e-mail sender check (fragment_check_sender_results).
 */
public final class FragmentCheckSenderResultsBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to LinearLayout.
     */
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final RecyclerView rvList;

    public FragmentCheckSenderResultsBinding(LinearLayout rootView, Button btnCancel, RecyclerView rvList) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCheckSenderResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckSenderResultsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates unattached so the returned view is the layout root. Attaching afterwards through
     * addView requires a non-null parent when attachToParent is true.
     */
    public static FragmentCheckSenderResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_sender_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentCheckSenderResultsBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block to the shared throw after it. id still
        // holds the failing id, for example R.id.rvList when the button is found but the list is
        // not.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            return new FragmentCheckSenderResultsBinding((LinearLayout) rootView, btnCancel, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
