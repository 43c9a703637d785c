/*
 * Binds fragment_order, whose root is a ConstraintLayout. Five required children are bound,
 * including the included retry view, which gets its own nested ViewRetryBinding. Callers obtain an
 * instance through an inflate overload or through bind on an existing tree. bind resolves the
 * children in a fixed order and throws naming the first absent one, so no field of a built
 * instance is null.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telravia.mobile.R;

/**
 * The order screen's frame: the section tabs, the save button, the shadow laid over the screen
 * while an order is saved, the loading indicator and the retry view. The scrollable part with the
 * order's sections is added below the tabs once it is inflated.
 */
public final class FragmentOrderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it receives to ConstraintLayout, unlike the other
     * screens' LinearLayout roots.
     */
    public final ConstraintLayout rootView;
    public final View fb;
    public final ProgressBar pbOrder;
    public final TabLayout tabs;
    /**
     * Nested binding over the included retry view, built by ViewRetryBinding.bind from the view
     * found by id.
     */
    public final ViewRetryBinding vOrderRetry;
    public final View vShadow;

    public FragmentOrderBinding(ConstraintLayout rootView, View fb, ProgressBar pbOrder, TabLayout tabs,
            ViewRetryBinding vOrderRetry, View vShadow) {
        this.rootView = rootView;
        this.fb = fb;
        this.pbOrder = pbOrder;
        this.tabs = tabs;
        this.vOrderRetry = vOrderRetry;
        this.vShadow = vShadow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root rather than parent, so bind can search
        // below it.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        // When true, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderBinding bind(View rootView) {
        // Tracks the id being sought; after a break it names the first missing view.
        int id;
        missingId: {
            id = R.id.fb;
            View fb = ViewBindings.findChildViewById(rootView, id);
            if (fb == null) {
                break missingId;
            }

            id = R.id.pbOrder;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException on assignment rather than breaking out.
            ProgressBar pbOrder = ViewBindings.findChildViewById(rootView, id);
            if (pbOrder == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.vOrderRetry;
            // The include is first found as a plain View, and only a non-null one is passed to the
            // nested bind.
            View vOrderRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderRetryView == null) {
                break missingId;
            }
            // Any failure in the nested bind propagates from here, before vShadow is looked up.
            ViewRetryBinding vOrderRetry = ViewRetryBinding.bind(vOrderRetryView);

            id = R.id.vShadow;
            View vShadow = ViewBindings.findChildViewById(rootView, id);
            if (vShadow == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded.
            return new FragmentOrderBinding((ConstraintLayout) rootView, fb, pbOrder, tabs, vOrderRetry, vShadow);
        }
        // For example, if every view but vShadow is present, id is R.id.vShadow and its full
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
