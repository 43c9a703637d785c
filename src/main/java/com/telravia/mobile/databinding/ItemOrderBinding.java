/*
 * Wraps item_order, the orders list row rooted at a MaterialCardView that holds a LinearLayout and
 * five texts. The constructor is private, so a binding comes only from bind, either called
 * directly on an existing view tree or through inflate. bind resolves all six children in order
 * and builds the binding only when every one was found.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/**
 * Binding for item_order, the orders list's row.
 */
public final class ItemOrderBinding implements ViewBinding {
    /**
     * The card root, which getRoot returns with its MaterialCardView type, so callers can use card
     * methods without a cast.
     */
    public final MaterialCardView rootView;
    /**
     * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or
     * bind fails with ClassCastException.
     */
    public final LinearLayout llOrderListPreviewFields;
    public final TextView tvOrderListCreatedAt;
    public final TextView tvOrderListCustomer;
    public final TextView tvOrderListNumber;
    public final TextView tvOrderListStatus;
    public final TextView tvOrderListTotalSumm;

    /**
     * Being private, it is reached only from bind, which has already checked every view, so no
     * instance can hold a null field.
     */
    private ItemOrderBinding(MaterialCardView rootView, LinearLayout llOrderListPreviewFields, TextView tvOrderListCreatedAt,
            TextView tvOrderListCustomer, TextView tvOrderListNumber, TextView tvOrderListStatus, TextView tvOrderListTotalSumm) {
        this.rootView = rootView;
        this.llOrderListPreviewFields = llOrderListPreviewFields;
        this.tvOrderListCreatedAt = tvOrderListCreatedAt;
        this.tvOrderListCustomer = tvOrderListCustomer;
        this.tvOrderListNumber = tvOrderListNumber;
        this.tvOrderListStatus = tvOrderListStatus;
        this.tvOrderListTotalSumm = tvOrderListTotalSumm;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload, so callers always pass a parent (or null) and choose
     * attachment explicitly. Passing true needs a non-null parent.
     */
    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static ItemOrderBinding bind(View rootView) {
        int id;
        // Six lookups run in a fixed order. On a layout missing both tvOrderListStatus and
        // tvOrderListTotalSumm, the block breaks at tvOrderListStatus, and that name is what the
        // exception shows.
        missingId: {
            id = R.id.llOrderListPreviewFields;
            LinearLayout llOrderListPreviewFields = ViewBindings.findChildViewById(rootView, id);
            if (llOrderListPreviewFields == null) {
                break missingId;
            }
            id = R.id.tvOrderListCreatedAt;
            TextView tvOrderListCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderListCreatedAt == null) {
                break missingId;
            }
            id = R.id.tvOrderListCustomer;
            TextView tvOrderListCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderListCustomer == null) {
                break missingId;
            }
            id = R.id.tvOrderListNumber;
            TextView tvOrderListNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderListNumber == null) {
                break missingId;
            }
            id = R.id.tvOrderListStatus;
            TextView tvOrderListStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderListStatus == null) {
                break missingId;
            }
            id = R.id.tvOrderListTotalSumm;
            TextView tvOrderListTotalSumm = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderListTotalSumm == null) {
                break missingId;
            }
            return new ItemOrderBinding((MaterialCardView) rootView, llOrderListPreviewFields, tvOrderListCreatedAt,
                    tvOrderListCustomer, tvOrderListNumber, tvOrderListStatus, tvOrderListTotalSumm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
