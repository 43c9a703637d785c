/*
 * Binds a merge-style status layout whose children are inflated straight into a parent supplied by
 * the caller, so that parent becomes the root. inflate attaches the layout, finds the icon and the
 * text view by ID, and passes them to the constructor; getRoot returns the parent.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class MergeStatusLayoutBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivStatus;
    public final TextView tvStatus;

    public MergeStatusLayoutBinding(View view, ImageView imageView, TextView textView, int i) {
        this.rootView = view;
        this.ivStatus = imageView;
        this.tvStatus = textView;
    }

    /**
     * A parent is required because a merge layout has no root of its own to attach its children
     * to. A null parent throws before anything is inflated.
     */
    public static MergeStatusLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        layoutInflater.inflate(R.layout.merge_status_layout, viewGroup);
        int i = R.id.iv_status;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, R.id.iv_status);
        if (imageView != null) {
            i = R.id.tv_status;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.tv_status);
            if (textView != null) {
                return new MergeStatusLayoutBinding(viewGroup, imageView, textView, 0);
            }
        }
        // i holds the ID being looked up when the search stopped, so the message names the first
        // missing view. For example, if iv_status is found but tv_status is not, i already equals
        // R.id.tv_status here.
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
