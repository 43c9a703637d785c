package com.telravia.mobile.features.banners.presentation.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one "what's new" row (item_news): the icon, the description, the title and the Pro
 * plan mark. NewsViewBinder looks the views up.
 */
public final class ItemNewsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivNewsIcon;
    public final TextView tvNewsDescription;
    public final TextView tvNewsTitle;
    public final TextView tvProTariff;

    public ItemNewsBinding(ConstraintLayout rootView, ImageView ivNewsIcon, TextView tvNewsDescription,
            TextView tvNewsTitle, TextView tvProTariff) {
        this.rootView = rootView;
        this.ivNewsIcon = ivNewsIcon;
        this.tvNewsDescription = tvNewsDescription;
        this.tvNewsTitle = tvNewsTitle;
        this.tvProTariff = tvProTariff;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
