/*
 * Wraps item_order_header_created_at, a LinearLayout holding one text, order_created_at. inflate
 * resolves to the three-argument overload, which inflates the layout and passes its root to bind.
 * bind looks up the text before building the binding.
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

/**
 * Both fields are final and set only by the constructor, so a binding keeps pointing at the views
 * of the layout it was bound to.
 */
public final class ItemOrderHeaderCreatedAtBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView orderCreatedAt;

    public ItemOrderHeaderCreatedAtBinding(LinearLayout rootView, TextView orderCreatedAt) {
        this.rootView = rootView;
        this.orderCreatedAt = orderCreatedAt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes from the XML are dropped and the
     * view starts detached.
     */
    public static ItemOrderHeaderCreatedAtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderHeaderCreatedAtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_created_at, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHeaderCreatedAtBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.order_created_at;
            TextView orderCreatedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderCreatedAt == null) {
                break missingId;
            }

            // Casting to LinearLayout fails with ClassCastException if the root given to bind is
            // of another view type.
            return new ItemOrderHeaderCreatedAtBinding((LinearLayout) rootView, orderCreatedAt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
