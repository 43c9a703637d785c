/*
 * Wraps item_notifications_advanced_settings_group, a FrameLayout with a single text. The
 * one-argument inflate forwards to the three-argument form with no parent, and that form passes
 * the inflated root to bind for the id lookup.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The title of a group of push notification types.
 */
public final class ItemNotificationsAdvancedSettingsGroupBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView tvPrimary;

    public ItemNotificationsAdvancedSettingsGroupBinding(FrameLayout rootView, TextView tvPrimary) {
        this.rootView = rootView;
        this.tvPrimary = tvPrimary;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the inflater has no parent type to turn the root's XML layout attributes
     * into LayoutParams, so those attributes are discarded.
     */
    public static ItemNotificationsAdvancedSettingsGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotificationsAdvancedSettingsGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notifications_advanced_settings_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemNotificationsAdvancedSettingsGroupBinding bind(View rootView) {
        int id;
        // With only one required view, reaching the throw means tv_primary was not found among
        // rootView's descendants.
        missingId: {
            id = R.id.tv_primary;
            TextView tvPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrimary == null) {
                break missingId;
            }

            return new ItemNotificationsAdvancedSettingsGroupBinding((FrameLayout) rootView, tvPrimary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
