/*
 * Binds one widget row of the analytics settings: a LinearLayout with delete, drag and edit icons
 * and a title. Only the three-argument inflate exists, so callers always choose the parent and
 * whether to attach. bind nests the four lookups and returns the binding from the innermost
 * branch. Any miss falls through to one shared throw.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_analytics_settings_widget.xml (one widget row of the analytics settings).
 */
public final class ItemAnalyticsSettingsWidgetBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView ivAnalyticsWidgetDelete;
    public final ImageView ivAnalyticsWidgetDrag;
    public final ImageView ivAnalyticsWidgetEdit;
    public final TextView tvAnalyticsWidgetTitle;

    public ItemAnalyticsSettingsWidgetBinding(LinearLayout rootView, ImageView ivAnalyticsWidgetDelete,
            ImageView ivAnalyticsWidgetDrag, ImageView ivAnalyticsWidgetEdit, TextView tvAnalyticsWidgetTitle) {
        this.rootView = rootView;
        this.ivAnalyticsWidgetDelete = ivAnalyticsWidgetDelete;
        this.ivAnalyticsWidgetDrag = ivAnalyticsWidgetDrag;
        this.ivAnalyticsWidgetEdit = ivAnalyticsWidgetEdit;
        this.tvAnalyticsWidgetTitle = tvAnalyticsWidgetTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAnalyticsSettingsWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the addView below attaches when asked, and a
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_analytics_settings_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAnalyticsSettingsWidgetBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = R.id.ivAnalyticsWidgetDelete;
        ImageView ivAnalyticsWidgetDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivAnalyticsWidgetDelete != null) {
            // id moves to the next view only after the previous one is found, so at the throw it
            // holds the first id whose lookup came back null.
            id = R.id.ivAnalyticsWidgetDrag;
            ImageView ivAnalyticsWidgetDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivAnalyticsWidgetDrag != null) {
                id = R.id.ivAnalyticsWidgetEdit;
                ImageView ivAnalyticsWidgetEdit = ViewBindings.findChildViewById(rootView, id);
                if (ivAnalyticsWidgetEdit != null) {
                    id = R.id.tvAnalyticsWidgetTitle;
                    TextView tvAnalyticsWidgetTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvAnalyticsWidgetTitle != null) {
                        // The LinearLayout cast runs only after all four lookups succeed; a root
                        // of another type then throws a ClassCastException.
                        return new ItemAnalyticsSettingsWidgetBinding((LinearLayout) rootView, ivAnalyticsWidgetDelete,
                                ivAnalyticsWidgetDrag, ivAnalyticsWidgetEdit, tvAnalyticsWidgetTitle);
                    }
                }
            }
        }
        // Example: delete and drag are found but edit is missing. id is then
        // R.id.ivAnalyticsWidgetEdit, so the message names that id and the title is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
