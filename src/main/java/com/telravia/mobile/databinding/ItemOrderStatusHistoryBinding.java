/*
 * Wraps an inflated item_order_status_history row: a LinearLayout root with TextViews for a
 * status, its creation time and a duration, and an ImageView for a comment. The inflate overloads
 * produce the view tree, and bind turns it into this holder. bind checks each child in field order
 * and throws on the first one absent, so a binding from bind never holds a null view.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemOrderStatusHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvStatus;
    public final TextView tvCreatedAt;
    public final TextView tvDuration;
    public final ImageView ivComment;

    public ItemOrderStatusHistoryBinding(LinearLayout rootView, TextView tvStatus, TextView tvCreatedAt, TextView tvDuration, ImageView ivComment) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
        this.tvCreatedAt = tvCreatedAt;
        this.tvDuration = tvDuration;
        this.ivComment = ivComment;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderStatusHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent only decides whether the root is added to parent here; the inflater is always
     * called with false, and the binding is returned either way.
     */
    public static ItemOrderStatusHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_status_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderStatusHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the order tvStatus, tvCreatedAt, tvDuration, ivComment; when several
            // are missing only the first of them is named.
            id = R.id.tvStatus;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvCreatedAt;
            TextView tvCreatedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedAt == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView ivComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; bind does not check the root's type before
            // this point.
            return new ItemOrderStatusHistoryBinding((LinearLayout) rootView, tvStatus, tvCreatedAt, tvDuration, ivComment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
