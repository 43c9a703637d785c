/*
 * Binds the item_analytics_popup_header layout, whose root is itself a TextView. bind casts that
 * one view twice, so rootView and tvTitle are the same object and no child lookup takes place.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.R;

/**
 * View binding of item_analytics_popup_header.xml.
 */
public final class ItemAnalyticsPopupHeaderBinding implements ViewBinding {

    public final TextView rootView;
    /**
     * Same instance as rootView, so setting its text or visibility changes the root itself.
     */
    public final TextView tvTitle;

    public ItemAnalyticsPopupHeaderBinding(TextView rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemAnalyticsPopupHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAnalyticsPopupHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemAnalyticsPopupHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root joins parent below only when attachToParent is true, and a null parent then
        // throws on addView.
        View root = inflater.inflate(R.layout.item_analytics_popup_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAnalyticsPopupHeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both casts throw a ClassCastException if the inflated root is not a TextView.
        return new ItemAnalyticsPopupHeaderBinding((TextView) rootView, (TextView) rootView);
    }
}
