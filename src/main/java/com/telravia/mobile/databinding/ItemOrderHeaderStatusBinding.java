/*
 * Wraps item_order_header_status, a LinearLayout with a comment text and a child view bound by
 * ViewTagSmallBinding. bind first finds the text, then the child view under v_order_status. It
 * builds the nested binding from that view before storing both in a new instance.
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

public final class ItemOrderHeaderStatusBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView orderStatusComment;
    /**
     * Nested binding for the v_order_status view, created in bind by ViewTagSmallBinding.bind.
     */
    public final ViewTagSmallBinding vOrderStatus;

    public ItemOrderHeaderStatusBinding(LinearLayout rootView, TextView orderStatusComment, ViewTagSmallBinding vOrderStatus) {
        this.rootView = rootView;
        this.orderStatusComment = orderStatusComment;
        this.vOrderStatus = vOrderStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHeaderStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderHeaderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHeaderStatusBinding bind(View rootView) {
        int id;
        missingId: {
            // The text is looked up first, so when both ids are missing the exception names
            // order_status_comment.
            id = R.id.order_status_comment;
            TextView orderStatusComment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderStatusComment == null) {
                break missingId;
            }

            id = R.id.v_order_status;
            View vOrderStatusView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderStatusView == null) {
                break missingId;
            }
            // This call runs only after v_order_status was found. Whatever it throws passes
            // straight out of bind instead of producing the missing-view message below.
            ViewTagSmallBinding vOrderStatus = ViewTagSmallBinding.bind(vOrderStatusView);

            // The cast to LinearLayout throws ClassCastException for a root of another type.
            return new ItemOrderHeaderStatusBinding((LinearLayout) rootView, orderStatusComment, vOrderStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
