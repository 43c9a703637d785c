/*
 * Wraps an inflated item_order_history_source layout: a LinearLayout root with an avatar ImageView
 * and two TextViews for a name and a creation time. inflate creates the views and bind collects
 * them, failing with a NullPointerException that names the first required id it cannot find. The
 * fields are final and set once in the constructor.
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

public final class ItemOrderHistorySourceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvCreatedAt;
    public final TextView tvName;

    public ItemOrderHistorySourceBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvCreatedAt, TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvCreatedAt = tvCreatedAt;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHistorySourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater itself never attaches the root; when attachToParent is true it is added to
     * parent here, so parent must not be null in that case.
     */
    public static ItemOrderHistorySourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_history_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHistorySourceBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups go through ViewBindings.findChildViewById, which searches the children of
            // rootView rather than rootView itself.
            id = R.id.iv_avatar;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_created_at;
            TextView tvCreatedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCreatedAt == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemOrderHistorySourceBinding((LinearLayout) rootView, ivAvatar, tvCreatedAt, tvName);
        }
        // Only reached after a break, with id left at the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
