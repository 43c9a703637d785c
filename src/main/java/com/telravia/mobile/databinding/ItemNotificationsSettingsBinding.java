/*
 * Wraps item_notifications_settings, a ConstraintLayout row with an icon, a SwitchCompat, two
 * texts and a divider view. Both inflate overloads end in bind, which resolves the five children
 * one by one and only then builds the binding. A binding returned by bind therefore never holds a
 * null view field.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * A push notification group with its switch.
 */
public final class ItemNotificationsSettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivIcon;
    public final SwitchCompat scToggle;
    public final TextView tvPrimary;
    public final TextView tvSecondary;
    public final View vDivider;

    /**
     * Public, so code that has found the views some other way can build a binding without the id
     * checks that bind performs.
     */
    public ItemNotificationsSettingsBinding(ConstraintLayout rootView, ImageView ivIcon, SwitchCompat scToggle, TextView tvPrimary, TextView tvSecondary, View vDivider) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.scToggle = scToggle;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
        this.vDivider = vDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemNotificationsSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent but does not attach the view. The explicit addView runs only when
     * attachToParent is true and needs parent to be non-null.
     */
    public static ItemNotificationsSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notifications_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemNotificationsSettingsBinding bind(View rootView) {
        int id;
        // The five lookups run in the order below, and the first null breaks out with id naming
        // that view. For example, a layout missing both sc_toggle and v_divider reports only
        // sc_toggle.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.sc_toggle;
            // The casts are checked at run time, so a view with this id of another class raises
            // ClassCastException rather than the missing-view error.
            SwitchCompat scToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (scToggle == null) {
                break missingId;
            }

            id = R.id.tv_primary;
            TextView tvPrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrimary == null) {
                break missingId;
            }

            id = R.id.tv_secondary;
            TextView tvSecondary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSecondary == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            return new ItemNotificationsSettingsBinding((ConstraintLayout) rootView, ivIcon, scToggle, tvPrimary, tvSecondary, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
