/*
 * Binds fragment_notifications_settings: a button and a RecyclerView under a LinearLayout root.
 * Each inflate overload ends in bind. bind resolves both views in order and builds the instance or
 * throws naming the absent one.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The push notification groups and the way to the advanced settings.
 */
public final class FragmentNotificationsSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root it is given to LinearLayout, so another class
     * throws ClassCastException.
     */
    public final LinearLayout rootView;
    public final Button bttnToExtendedSettings;
    public final RecyclerView rvSettings;

    public FragmentNotificationsSettingsBinding(LinearLayout rootView, Button bttnToExtendedSettings, RecyclerView rvSettings) {
        this.rootView = rootView;
        this.bttnToExtendedSettings = bttnToExtendedSettings;
        this.rvSettings = rvSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationsSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent by hand only if asked; a true flag
     * needs a non-null parent.
     */
    public static FragmentNotificationsSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument makes inflate return the layout root rather than parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_notifications_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentNotificationsSettingsBinding bind(View rootView) {
        // Holds the current lookup id, so after a break it is the first missing view's id.
        int id;
        missingId: {
            id = R.id.bttnToExtendedSettings;
            Button bttnToExtendedSettings = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnToExtendedSettings == null) {
                break missingId;
            }

            id = R.id.rvSettings;
            RecyclerView rvSettings = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSettings == null) {
                break missingId;
            }

            // Only reached when both the button and the list exist. A layout missing both reports
            // bttnToExtendedSettings, the first looked up.
            return new FragmentNotificationsSettingsBinding((LinearLayout) rootView, bttnToExtendedSettings, rvSettings);
        }
        // Resolves the id to its full package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
