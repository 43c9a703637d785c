/*
 * Gives an item_long_pick_action row typed access to its icon and its title and subtitle text
 * views. Three inflate overloads end in the one that takes attachToParent, which always hands the
 * new root to bind. bind returns a complete binding or throws.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemLongPickActionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivLongPickActionIcon;
    public final TextView tvLongPickActionSubtitle;
    public final TextView tvLongPickActionTitle;

    public ItemLongPickActionBinding(LinearLayout rootView, ImageView ivLongPickActionIcon, TextView tvLongPickActionSubtitle, TextView tvLongPickActionTitle) {
        this.rootView = rootView;
        this.ivLongPickActionIcon = ivLongPickActionIcon;
        this.tvLongPickActionSubtitle = tvLongPickActionSubtitle;
        this.tvLongPickActionTitle = tvLongPickActionTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLongPickActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplies parent for layout params only; nothing is attached, so a null parent is accepted.
     */
    public static ItemLongPickActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * attachToRoot is always false in the inflater call. The attach, when requested, happens
     * through addView and throws NullPointerException on a null parent.
     */
    public static ItemLongPickActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_long_pick_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemLongPickActionBinding bind(View rootView) {
        // The lookup order is icon, subtitle, title. If only tvLongPickActionTitle is missing,
        // both earlier views are found, then id is R.id.tvLongPickActionTitle at the break, and
        // that name goes into the message.
        int id;
        missingId: {
            id = R.id.ivLongPickActionIcon;
            ImageView ivLongPickActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLongPickActionIcon == null) {
                break missingId;
            }

            id = R.id.tvLongPickActionSubtitle;
            TextView tvLongPickActionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLongPickActionSubtitle == null) {
                break missingId;
            }

            id = R.id.tvLongPickActionTitle;
            TextView tvLongPickActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLongPickActionTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemLongPickActionBinding((LinearLayout) rootView, ivLongPickActionIcon, tvLongPickActionSubtitle, tvLongPickActionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
