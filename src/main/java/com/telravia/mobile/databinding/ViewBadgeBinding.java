/*
 * Holds a LinearLayout root and a single TextView for a tagged layout. The factory inflates the
 * empty-orders item with tag 1, and getRoot returns rootView for every tag.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ViewBadgeBinding implements ViewBinding {
    // Identifies which layout this shared binding class was created for
    public final int classId;
    public final LinearLayout rootView;
    public final TextView tvBadge;

    public ViewBadgeBinding(LinearLayout linearLayout, TextView textView, int i) {
        this.classId = i;
        this.rootView = linearLayout;
        this.tvBadge = textView;
    }

    public static ViewBadgeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent supplies only layout parameters and the caller must
        // add the returned root itself. The root must be a LinearLayout, and its tv_empty_title
        // view is stored as tvBadge.
        View inflate = layoutInflater.inflate(R.layout.item_orders_empty, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty_title);
        if (textView != null) {
            return new ViewBadgeBinding((LinearLayout) inflate, textView, 1);
        }
        // Only one child is required, so the missing ID is fixed and no tracking variable is
        // needed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_empty_title)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
