/*
 * Collects the fragment_click_details layout: a cancel Button and a RecyclerView of clicks under a
 * LinearLayout root. Every inflate overload ends in bind, which finds both children by id. Instead
 * of returning a binding with a null field, it throws a NullPointerException naming the first view
 * it could not find.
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
 * The links clicked in a letter (fragment_click_details).
 */
public final class FragmentClickDetailsBinding implements ViewBinding {
    /**
     * Set from bind's argument by a cast, so the layout root must be a LinearLayout.
     */
    public final LinearLayout rootView;
    public final Button btnCancel;
    public final RecyclerView rvClicks;

    public FragmentClickDetailsBinding(LinearLayout rootView, Button btnCancel, RecyclerView rvClicks) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.rvClicks = rvClicks;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentClickDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClickDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Passing false to the inflater makes the layout root the returned view. addView then attaches
     * it on request, which fails if parent is null.
     */
    public static FragmentClickDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_click_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static FragmentClickDetailsBinding bind(View rootView) {
        int id;
        // Lookups after the first failure are skipped. If btnCancel is absent, the message names
        // btnCancel even when rvClicks is absent too, because the break leaves id at the first
        // failing view.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.rvClicks;
            RecyclerView rvClicks = ViewBindings.findChildViewById(rootView, id);
            if (rvClicks == null) {
                break missingId;
            }
            return new FragmentClickDetailsBinding((LinearLayout) rootView, btnCancel, rvClicks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
