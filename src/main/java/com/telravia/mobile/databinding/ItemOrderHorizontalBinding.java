/*
 * Binds the item_order_horizontal card, a MaterialCardView root holding four TextViews for an
 * order's number, status, creation time and total. inflate creates the tree without attaching it,
 * attaches it by hand if asked, then calls bind. bind resolves the four children one by one and
 * either returns a complete binding or throws, naming the absent id. The binding only stores
 * references, and nothing here sets their text.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/** View binding of item_order_horizontal.xml. */
public final class ItemOrderHorizontalBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView tvOrderCreatedAt;
    public final TextView tvOrderNumber;
    public final TextView tvOrderStatus;
    public final TextView tvOrderTotalSumm;

    public ItemOrderHorizontalBinding(MaterialCardView rootView, TextView tvOrderCreatedAt, TextView tvOrderNumber, TextView tvOrderStatus, TextView tvOrderTotalSumm) {
        this.rootView = rootView;
        this.tvOrderCreatedAt = tvOrderCreatedAt;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderTotalSumm = tvOrderTotalSumm;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemOrderHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps parent-derived layout params without
        // letting the inflater return the parent instead of the inflated root.
        View root = inflater.inflate(R.layout.item_order_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHorizontalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvOrderCreatedAt;
            // No cast is written because findChildViewById is generic and its result type is
            // inferred from the variable; a view of another type still fails with
            // ClassCastException at this assignment.
            TextView tvOrderCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCreatedAt == null) {
                break missingId;
            }

            id = R.id.tvOrderNumber;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvOrderStatus;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvOrderTotalSumm;
            TextView tvOrderTotalSumm = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTotalSumm == null) {
                break missingId;
            }

            // rootView itself must be the MaterialCardView; bind checks only its children, so a
            // different root type fails at this cast.
            return new ItemOrderHorizontalBinding((MaterialCardView) rootView, tvOrderCreatedAt, tvOrderNumber, tvOrderStatus, tvOrderTotalSumm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
