/*
 * Binds the item_analytics_popup_button layout, a FrameLayout root around one MaterialButton with
 * id btnOpenDetails. The shorter inflate overloads call the three-argument one with attachToParent
 * false. That one attaches the root to the parent only when asked, then calls bind. bind requires
 * the button and throws a NullPointerException naming its id when it is absent.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;

/**
 * View binding of item_analytics_popup_button.xml.
 */
public final class ItemAnalyticsPopupButtonBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final MaterialButton btnOpenDetails;

    public ItemAnalyticsPopupButtonBinding(FrameLayout rootView, MaterialButton btnOpenDetails) {
        this.rootView = rootView;
        this.btnOpenDetails = btnOpenDetails;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemAnalyticsPopupButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAnalyticsPopupButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemAnalyticsPopupButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent below only on request, and requesting that with a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.item_analytics_popup_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAnalyticsPopupButtonBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.btnOpenDetails;
        MaterialButton btnOpenDetails = ViewBindings.findChildViewById(rootView, id);
        if (btnOpenDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The FrameLayout cast throws a ClassCastException if the layout's root has another type.
        return new ItemAnalyticsPopupButtonBinding((FrameLayout) rootView, btnOpenDetails);
    }
}
