/*
 * Wraps item_one_line, a LinearLayout with one icon and one text. Three inflate overloads narrow
 * down to the three-argument form, which inflates the layout and passes the root to bind for the
 * lookups.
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

/**
 * A one-line list row: an optional icon and one text.
 */
public final class ItemOneLineBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivOneLineIcon;
    public final TextView tvOneLinePrimary;

    public ItemOneLineBinding(LinearLayout rootView, ImageView ivOneLineIcon, TextView tvOneLinePrimary) {
        this.rootView = rootView;
        this.ivOneLineIcon = ivOneLineIcon;
        this.tvOneLinePrimary = tvOneLinePrimary;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root's XML layout parameters are discarded and the view is not
     * attached anywhere.
     */
    public static ItemOneLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // The root is not attached: the caller adds it to the parent itself.
    public static ItemOneLineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Passing attachToParent as true with a null parent ends in NullPointerException at addView,
     * after inflation has already happened.
     */
    public static ItemOneLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_one_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOneLineBinding bind(View rootView) {
        int id;
        missingId: {
            // bind treats ivOneLineIcon as required, so a layout without it throws here even if
            // tv_one_line_primary is present.
            id = R.id.ivOneLineIcon;
            ImageView ivOneLineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOneLineIcon == null) {
                break missingId;
            }

            id = R.id.tv_one_line_primary;
            TextView tvOneLinePrimary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOneLinePrimary == null) {
                break missingId;
            }

            // The icon id is camel case and the text id uses underscores. Each must match its id
            // in the layout exactly, since the R.id names are generated from those ids.
            return new ItemOneLineBinding((LinearLayout) rootView, ivOneLineIcon, tvOneLinePrimary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
