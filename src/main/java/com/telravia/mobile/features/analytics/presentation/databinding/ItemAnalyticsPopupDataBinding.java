/*
 * Binds the item_analytics_popup_data layout: a ConstraintLayout root with an icon, a caption and
 * a data text. The three-argument inflate, which the shorter overloads call with attachToParent
 * false, inflates the layout and hands the root to bind. bind checks ivIcon, tvCaption and tvData
 * in that order. It returns a binding only when all three exist.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_analytics_popup_data.xml.
 */
public final class ItemAnalyticsPopupDataBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvCaption;
    public final TextView tvData;

    public ItemAnalyticsPopupDataBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvCaption, TextView tvData) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCaption = tvCaption;
        this.tvData = tvData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAnalyticsPopupDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAnalyticsPopupDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemAnalyticsPopupDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root joins it below when attachToParent
        // is true, and a null parent then throws on addView.
        View root = inflater.inflate(R.layout.item_analytics_popup_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAnalyticsPopupDataBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.ivIcon;
        // The generic result is cast on assignment, so a view with this id that is not an
        // ImageView throws a ClassCastException here rather than the NullPointerException below.
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only if ivIcon exists. If tvCaption is then missing, the message names tvCaption
        // and tvData is not searched.
        id = R.id.tvCaption;
        TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
        if (tvCaption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvData;
        TextView tvData = ViewBindings.findChildViewById(rootView, id);
        if (tvData == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The ConstraintLayout cast throws a ClassCastException for a root of another type.
        return new ItemAnalyticsPopupDataBinding((ConstraintLayout) rootView, ivIcon, tvCaption, tvData);
    }
}
