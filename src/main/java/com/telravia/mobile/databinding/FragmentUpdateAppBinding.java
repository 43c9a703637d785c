/*
 * Holds the two buttons of the update-app layout, btnUpdateAppClose and btnUpdateAppUpdate, under
 * a LinearLayout root. inflate with only an inflater passes no parent. The three-argument form
 * inflates detached, adds the root to the parent when asked, and calls bind. bind checks both ids
 * in order and throws, naming the first one missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * The update-app sheet: close and update buttons.
 */
public final class FragmentUpdateAppBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnUpdateAppClose;
    public final Button btnUpdateAppUpdate;

    /**
     * Stores both buttons without checks, and the two Button parameters can be swapped without a
     * compile error.
     */
    public FragmentUpdateAppBinding(LinearLayout rootView, Button btnUpdateAppClose, Button btnUpdateAppUpdate) {
        this.rootView = rootView;
        this.btnUpdateAppClose = btnUpdateAppClose;
        this.btnUpdateAppUpdate = btnUpdateAppUpdate;
    }

    /**
     * Returns LinearLayout rather than View, narrowing ViewBinding.getRoot's return type so
     * callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent, so the root is neither attached nor given container layout parameters.
     */
    public static FragmentUpdateAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUpdateAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the new root, not the parent the inflater
        // would otherwise return. addView then attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentUpdateAppBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnUpdateAppClose;
            Button btnUpdateAppClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateAppClose == null) {
                break missingId;
            }

            // Reached only after btnUpdateAppClose was found. If this lookup fails, id is
            // R.id.btnUpdateAppUpdate and the message names it.
            id = R.id.btnUpdateAppUpdate;
            Button btnUpdateAppUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateAppUpdate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentUpdateAppBinding((LinearLayout) rootView, btnUpdateAppClose, btnUpdateAppUpdate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
