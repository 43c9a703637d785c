/*
 * Inflates the empty-list row and binds its single title text, throwing a NullPointerException
 * that names tv_empty_title if the layout lacks it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ItemEmptyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvEmptyTitle;

    public ItemEmptyBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.tvEmptyTitle = textView;
    }

    public static ItemEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Not attached to viewGroup; the parent only supplies layout params, and the caller adds
        // the root where it is needed.
        View inflate = layoutInflater.inflate(R.layout.item_empty, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty_title);
        if (textView != null) {
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemEmptyBinding((ConstraintLayout) inflate, textView);
        }
        String resourceName = inflate.getResources().getResourceName(R.id.tv_empty_title);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
