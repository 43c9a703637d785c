/*
 * Binds a MaterialButton and a TextView under a ConstraintLayout root from item_empty_with_button.
 * inflate(inflater) calls the three-argument inflate with no parent; that one inflates detached,
 * attaches on request, and calls bind. bind finds btnAddItem, then tvNoItems, so a returned
 * binding holds both.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;

/**
 * Binding for item_empty_with_button.
 */
public final class ItemEmptyWithButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnAddItem;
    public final TextView tvNoItems;

    public ItemEmptyWithButtonBinding(ConstraintLayout rootView, MaterialButton btnAddItem, TextView tvNoItems) {
        this.rootView = rootView;
        this.btnAddItem = btnAddItem;
        this.tvNoItems = tvNoItems;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemEmptyWithButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEmptyWithButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the root unattached until the addView below; when
        // attachToParent is true the parent must not be null.
        View root = inflater.inflate(R.layout.item_empty_with_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ItemEmptyWithButtonBinding bind(View rootView) {
        // Holds the id of the current lookup, so if btnAddItem is absent the break fires before
        // tvNoItems is searched and the message names btnAddItem.
        int id;
        missingId: {
            id = R.id.btnAddItem;
            MaterialButton btnAddItem = ViewBindings.findChildViewById(rootView, id);
            if (btnAddItem == null) {
                break missingId;
            }
            id = R.id.tvNoItems;
            TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItems == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
            return new ItemEmptyWithButtonBinding((ConstraintLayout) rootView, btnAddItem, tvNoItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
