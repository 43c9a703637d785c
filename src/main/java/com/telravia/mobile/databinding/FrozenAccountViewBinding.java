package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrozenAccountViewBinding implements ViewBinding {
    public final ImageView ivFrozenAccountIcon;
    public final View rootView;
    public final TextView tvFrozenAccountDescription;
    public final TextView tvFrozenAccountTitle;

    /**
     * The trailing int is accepted but never stored. The root is typed as a plain View, so any
     * root type fits.
     */
    public FrozenAccountViewBinding(View view, ImageView imageView, TextView textView, TextView textView2, int i) {
        this.rootView = view;
        this.ivFrozenAccountIcon = imageView;
        this.tvFrozenAccountDescription = textView;
        this.tvFrozenAccountTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
