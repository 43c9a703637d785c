/*
 * Binds the fragment_product_groups layout: a LinearLayout root holding a LinearLayout wrapper, a
 * RecyclerView, an included two-line radio item and a ProgressIndicatorsView. inflate inflates the
 * layout and passes the root to bind. bind looks up the four children in sequence and builds the
 * binding only if every lookup finds a view. The included item is wrapped by
 * ItemTwoLineRadioBinding.bind, so this class stores a nested binding for it. A failed lookup ends
 * in a NullPointerException naming the missing ID.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProgressIndicatorsView;

public final class FragmentProductGroupsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llCheckSelfWrapper;
    public final RecyclerView rvGroups;
    /**
     * A nested binding wrapping the view found under vProductGroupsSelectAll, not that view
     * itself.
     */
    public final ItemTwoLineRadioBinding vProductGroupsSelectAll;
    public final ProgressIndicatorsView vProgressIndicators;

    /**
     * Public and unchecked; only bind guarantees non-null arguments.
     */
    public FragmentProductGroupsBinding(LinearLayout rootView, LinearLayout llCheckSelfWrapper, RecyclerView rvGroups, ItemTwoLineRadioBinding vProductGroupsSelectAll, ProgressIndicatorsView vProgressIndicators) {
        this.rootView = rootView;
        this.llCheckSelfWrapper = llCheckSelfWrapper;
        this.rvGroups = rvGroups;
        this.vProductGroupsSelectAll = vProductGroupsSelectAll;
        this.vProgressIndicators = vProgressIndicators;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductGroupsBinding inflate(LayoutInflater inflater) {
        // Shorthand for a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentProductGroupsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so addView below decides attachment; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_product_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentProductGroupsBinding bind(View rootView) {
        // Holds the current lookup's ID, which the throw after the block reports.
        int id;
        missingId: {
            id = R.id.llCheckSelfWrapper;
            LinearLayout llCheckSelfWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCheckSelfWrapper == null) {
                break missingId;
            }

            id = R.id.rvGroups;
            RecyclerView rvGroups = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGroups == null) {
                break missingId;
            }

            id = R.id.vProductGroupsSelectAll;
            // Kept as a plain View until its null check passes, then handed to the nested bind.
            View vProductGroupsSelectAllView = ViewBindings.findChildViewById(rootView, id);
            if (vProductGroupsSelectAllView == null) {
                break missingId;
            }
            ItemTwoLineRadioBinding vProductGroupsSelectAll = ItemTwoLineRadioBinding.bind(vProductGroupsSelectAllView);

            id = R.id.vProgressIndicators;
            // A view of another type under this ID throws ClassCastException here.
            ProgressIndicatorsView vProgressIndicators = (ProgressIndicatorsView) ViewBindings.findChildViewById(rootView, id);
            if (vProgressIndicators == null) {
                break missingId;
            }

            // Reached only after all four children were found; the root must be a LinearLayout for
            // this cast to succeed.
            return new FragmentProductGroupsBinding((LinearLayout) rootView, llCheckSelfWrapper, rvGroups, vProductGroupsSelectAll, vProgressIndicators);
        }
        // Only a break reaches this line; getResourceName gives the readable package:type/name of
        // the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
