/*
 * Gives an inventory row typed access to its three text views: tvInventoryStore,
 * tvInventoryQuantity and tvInventorySelected. All three inflate overloads funnel into the one
 * that takes attachToParent. That one always hands the new root to bind, which finds each text
 * view or throws.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

public final class ItemInventoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvInventoryStore;
    public final TextView tvInventoryQuantity;
    public final TextView tvInventorySelected;

    public ItemInventoryBinding(LinearLayout rootView, TextView tvInventoryStore, TextView tvInventoryQuantity, TextView tvInventorySelected) {
        this.rootView = rootView;
        this.tvInventoryStore = tvInventoryStore;
        this.tvInventoryQuantity = tvInventoryQuantity;
        this.tvInventorySelected = tvInventorySelected;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemInventoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets the inflater derive layout params from parent while leaving the adding to the caller.
     * parent may be null here, since addView is never reached.
     */
    public static ItemInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * With attachToParent true, addView is called on parent, so that combination needs a non-null
     * parent.
     */
    public static ItemInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inventory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemInventoryBinding bind(View rootView) {
        // If tvInventoryQuantity is missing, the store view has already been found but is
        // discarded, and id still holds R.id.tvInventoryQuantity, so the thrown message names that
        // ID. tvInventorySelected is never looked up.
        int id;
        missingId: {
            id = R.id.tvInventoryStore;
            TextView tvInventoryStore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInventoryStore == null) {
                break missingId;
            }

            id = R.id.tvInventoryQuantity;
            TextView tvInventoryQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInventoryQuantity == null) {
                break missingId;
            }

            id = R.id.tvInventorySelected;
            TextView tvInventorySelected = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInventorySelected == null) {
                break missingId;
            }

            return new ItemInventoryBinding((LinearLayout) rootView, tvInventoryStore, tvInventoryQuantity, tvInventorySelected);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
