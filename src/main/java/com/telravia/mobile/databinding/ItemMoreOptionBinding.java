/*
 * Wraps the inflated item_more_option layout, a FrameLayout holding an icon and two texts, so
 * callers reach those views through fields instead of repeated lookups. inflate inflates the
 * layout and hands its root to bind. bind finds each child by id and builds the binding, or throws
 * if one is absent.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * Binding for a tile of the More tab's options grid: icon, title and a corner badge.
 */
public final class ItemMoreOptionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivMoreOptionIcon;
    public final TextView tvMoreOptionBadge;
    public final TextView tvMoreOptionTitle;

    /**
     * Stores the views exactly as given and checks none of them, so bind is the path that ensures
     * no field is null.
     */
    public ItemMoreOptionBinding(FrameLayout rootView, ImageView ivMoreOptionIcon, TextView tvMoreOptionBadge,
            TextView tvMoreOptionTitle) {
        this.rootView = rootView;
        this.ivMoreOptionIcon = ivMoreOptionIcon;
        this.tvMoreOptionBadge = tvMoreOptionBadge;
        this.tvMoreOptionTitle = tvMoreOptionTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters for the root, and the view is never attached
     * here, so the caller must add it to a container itself.
     */
    public static ItemMoreOptionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_more_option, parent, false));
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemMoreOptionBinding bind(View rootView) {
        int id;
        // A break out of this labelled block skips the return and lands on the throw below, with
        // id still holding the id that was not found.
        missingId: {
            id = R.id.ivMoreOptionIcon;
            ImageView ivMoreOptionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreOptionIcon == null) {
                break missingId;
            }
            id = R.id.tvMoreOptionBadge;
            TextView tvMoreOptionBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreOptionBadge == null) {
                break missingId;
            }
            id = R.id.tvMoreOptionTitle;
            TextView tvMoreOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreOptionTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is not a FrameLayout.
            return new ItemMoreOptionBinding((FrameLayout) rootView, ivMoreOptionIcon, tvMoreOptionBadge, tvMoreOptionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
