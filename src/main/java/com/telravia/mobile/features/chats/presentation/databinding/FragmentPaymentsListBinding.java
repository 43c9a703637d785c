/*
 * Binds the fragment_payments_list layout: a cancel button, a ProgressIndicatorsView and a
 * RecyclerView under a LinearLayout root. The inflate overloads converge on one that inflates
 * without attaching, optionally adds the root to the parent and calls bind. bind checks the three
 * ids in a labelled block and either returns the binding or throws, naming the first missing id.
 */
package com.telravia.mobile.features.chats.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.chats.presentation.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

/**
 * The payment links of a chat's customer (fragment_payments_list).
 */
public final class FragmentPaymentsListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnCancel;
    /**
     * Typed as the app's ProgressIndicatorsView. The view found under pivOrderList must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    public final ProgressIndicatorsView pivOrderList;
    public final RecyclerView rvList;

    public FragmentPaymentsListBinding(LinearLayout rootView, Button btnCancel, ProgressIndicatorsView pivOrderList, RecyclerView rvList) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.pivOrderList = pivOrderList;
        this.rvList = rvList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentsListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static FragmentPaymentsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false; attachToParent true requires a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_payments_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentPaymentsListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.pivOrderList;
            ProgressIndicatorsView pivOrderList = ViewBindings.findChildViewById(rootView, id);
            if (pivOrderList == null) {
                break missingId;
            }
            // Looked up last, so a missing RecyclerView is reported only after the button and the
            // indicator view have both been found.
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            return new FragmentPaymentsListBinding((LinearLayout) rootView, btnCancel, pivOrderList, rvList);
        }
        // For a missing list, the message ends in id/rvList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
