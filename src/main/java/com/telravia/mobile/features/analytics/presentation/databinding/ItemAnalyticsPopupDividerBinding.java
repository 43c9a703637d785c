/*
 * Binds the item_analytics_popup_divider layout, whose FrameLayout root has no child views the
 * binding keeps. bind only rejects a null root and casts it. inflate attaches the new root to the
 * parent only when attachToParent is true.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.R;

/**
 * View binding of item_analytics_popup_divider.xml.
 */
public final class ItemAnalyticsPopupDividerBinding implements ViewBinding {

    public final FrameLayout rootView;

    public ItemAnalyticsPopupDividerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemAnalyticsPopupDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAnalyticsPopupDividerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemAnalyticsPopupDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_analytics_popup_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAnalyticsPopupDividerBinding bind(View rootView) {
        // With no child ids to look up, a null root is the only case checked. The message is the
        // bare word rootView, not a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout fails here with a ClassCastException.
        return new ItemAnalyticsPopupDividerBinding((FrameLayout) rootView);
    }
}
