/*
 * Binds the inventories screen: a save control, a reserve wrapper, the inventory list, three
 * quantity text views, and included loading and retry sub-layouts wrapped in their own bindings.
 * The inflate overloads all end in the three-argument form, which inflates detached, attaches on
 * request and calls bind. bind resolves the children in a fixed order and wraps each include as
 * soon as it is found. A failure inside the loading include is therefore thrown before the retry
 * include is even looked up. Any binding it returns has every field non-null.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

public final class FragmentInventoriesBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Kept as a plain View, so any class the layout uses for ib_save is accepted; callers that
     * need a subtype must cast.
     */
    public final View ibSave;
    public final LinearLayout llReserveWrapper;
    public final RecyclerView rvInventories;
    public final TextView tvQuantityInOrder;
    public final TextView tvReservedQuantity;
    public final TextView tvReservedQuantityHeader;
    /**
     * Nested binding for the included loading layout; its own views are resolved by
     * ItemLoadingBinding.bind.
     */
    public final ItemLoadingBinding vInventoriesProgress;
    public final ViewRetryBinding vInventoriesRetry;

    public FragmentInventoriesBinding(LinearLayout rootView, View ibSave, LinearLayout llReserveWrapper, RecyclerView rvInventories, TextView tvQuantityInOrder, TextView tvReservedQuantity, TextView tvReservedQuantityHeader, ItemLoadingBinding vInventoriesProgress, ViewRetryBinding vInventoriesRetry) {
        this.rootView = rootView;
        this.ibSave = ibSave;
        this.llReserveWrapper = llReserveWrapper;
        this.rvInventories = rvInventories;
        this.tvQuantityInOrder = tvQuantityInOrder;
        this.tvReservedQuantity = tvReservedQuantity;
        this.tvReservedQuantityHeader = tvReservedQuantityHeader;
        this.vInventoriesProgress = vInventoriesProgress;
        this.vInventoriesRetry = vInventoriesRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInventoriesBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentInventoriesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params but is not modified; attaching the root is left to the
        // caller.
        return inflate(inflater, parent, false);
    }

    public static FragmentInventoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it, so the returned binding's root is
        // the inflated layout.
        View root = inflater.inflate(R.layout.fragment_inventories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentInventoriesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ib_save;
            // No cast is needed because the field is typed View, so this lookup can fail only by
            // absence, not by type.
            View ibSave = ViewBindings.findChildViewById(rootView, id);
            if (ibSave == null) {
                break missingId;
            }

            id = R.id.ll_reserve_wrapper;
            // The casts from here on make a view of the wrong class throw ClassCastException
            // instead of the named NullPointerException.
            LinearLayout llReserveWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReserveWrapper == null) {
                break missingId;
            }

            id = R.id.rvInventories;
            RecyclerView rvInventories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvInventories == null) {
                break missingId;
            }

            id = R.id.tv_quantity_in_order;
            TextView tvQuantityInOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityInOrder == null) {
                break missingId;
            }

            id = R.id.tv_reserved_quantity;
            TextView tvReservedQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReservedQuantity == null) {
                break missingId;
            }

            id = R.id.tv_reserved_quantity_header;
            TextView tvReservedQuantityHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReservedQuantityHeader == null) {
                break missingId;
            }

            id = R.id.vInventoriesProgress;
            View vInventoriesProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vInventoriesProgressView == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, so an exception from inside it
            // propagates before vInventoriesRetry is checked.
            ItemLoadingBinding vInventoriesProgress = ItemLoadingBinding.bind(vInventoriesProgressView);

            id = R.id.vInventoriesRetry;
            View vInventoriesRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vInventoriesRetryView == null) {
                break missingId;
            }
            ViewRetryBinding vInventoriesRetry = ViewRetryBinding.bind(vInventoriesRetryView);

            return new FragmentInventoriesBinding((LinearLayout) rootView, ibSave, llReserveWrapper, rvInventories, tvQuantityInOrder, tvReservedQuantity, tvReservedQuantityHeader, vInventoriesProgress, vInventoriesRetry);
        }
        // Reached only by break; for example, if tv_reserved_quantity is absent, the first four
        // lookups pass, id is R.id.tv_reserved_quantity, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
