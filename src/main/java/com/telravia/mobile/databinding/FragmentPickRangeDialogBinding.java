/*
 * Binds the fragment_pick_range_dialog layout to five typed fields, two Buttons, two
 * TelraviaInputLayouts and a TextView, under a LinearLayout root. inflate inflates the layout and
 * passes the root to bind. bind searches for the views one at a time and stops at the first that
 * is absent. Only when all five are found does bind call the constructor, so bound instances carry
 * no null fields. On failure it turns the missing ID into a resource name and throws a
 * NullPointerException.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

/**
 * A range of numbers, money or durations: from, to, reset and submit.
 */
public final class FragmentPickRangeDialogBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it unchanged.
     */
    public final LinearLayout rootView;
    public final Button btnPickRangeReset;
    public final Button btnPickRangeSubmit;
    public final TelraviaInputLayout silNumberFrom;
    public final TelraviaInputLayout silNumberTo;
    public final TextView tvPickRangeTitle;

    /**
     * Public, and it does not check its arguments; only bind guarantees that every field is
     * non-null.
     */
    public FragmentPickRangeDialogBinding(LinearLayout rootView, Button btnPickRangeReset, Button btnPickRangeSubmit, TelraviaInputLayout silNumberFrom, TelraviaInputLayout silNumberTo, TextView tvPickRangeTitle) {
        this.rootView = rootView;
        this.btnPickRangeReset = btnPickRangeReset;
        this.btnPickRangeSubmit = btnPickRangeSubmit;
        this.silNumberFrom = silNumberFrom;
        this.silNumberTo = silNumberTo;
        this.tvPickRangeTitle = tvPickRangeTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPickRangeDialogBinding inflate(LayoutInflater inflater) {
        // Shorthand for no parent and no attachment; the root's layout_ attributes then have no
        // container to be applied against.
        return inflate(inflater, null, false);
    }

    public static FragmentPickRangeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below instead of by the inflater, and a true value
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pick_range_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentPickRangeDialogBinding bind(View rootView) {
        // Holds the ID of the current lookup, which the failure path reads after a break.
        int id;
        missingId: {
            id = R.id.btnPickRangeReset;
            Button btnPickRangeReset = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPickRangeReset == null) {
                break missingId;
            }

            id = R.id.btnPickRangeSubmit;
            Button btnPickRangeSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPickRangeSubmit == null) {
                break missingId;
            }

            id = R.id.silNumberFrom;
            TelraviaInputLayout silNumberFrom = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silNumberFrom == null) {
                break missingId;
            }

            id = R.id.silNumberTo;
            TelraviaInputLayout silNumberTo = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silNumberTo == null) {
                break missingId;
            }

            // Checked last: if both tvPickRangeTitle and btnPickRangeReset are absent, the message
            // names btnPickRangeReset, because the first break wins.
            id = R.id.tvPickRangeTitle;
            TextView tvPickRangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPickRangeTitle == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentPickRangeDialogBinding((LinearLayout) rootView, btnPickRangeReset, btnPickRangeSubmit, silNumberFrom, silNumberTo, tvPickRangeTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
