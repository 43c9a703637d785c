/*
 * Gives a marking code row typed access to its two image views, its two text views and the
 * container llMarkingCodeProperties. inflate builds item_marking_code and passes it to bind. bind
 * returns a binding only when all five views are found below the root, so every field of a
 * returned binding is non-null.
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

public final class ItemMarkingCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivMarkingCodeEdit;
    public final ImageView ivMarkingCodeImage;
    /**
     * Bound as a container only; bind does not look up its children, so nothing here checks them.
     */
    public final LinearLayout llMarkingCodeProperties;
    public final TextView tvMarkingCodeMarkingCode;
    public final TextView tvMarkingCodeName;

    public ItemMarkingCodeBinding(LinearLayout rootView, ImageView ivMarkingCodeEdit, ImageView ivMarkingCodeImage, LinearLayout llMarkingCodeProperties, TextView tvMarkingCodeMarkingCode, TextView tvMarkingCodeName) {
        this.rootView = rootView;
        this.ivMarkingCodeEdit = ivMarkingCodeEdit;
        this.ivMarkingCodeImage = ivMarkingCodeImage;
        this.llMarkingCodeProperties = llMarkingCodeProperties;
        this.tvMarkingCodeMarkingCode = tvMarkingCodeMarkingCode;
        this.tvMarkingCodeName = tvMarkingCodeName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemMarkingCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false in the inflater call, so when attachToParent is true the row is added
     * with addView afterwards, and a null parent then throws NullPointerException.
     */
    public static ItemMarkingCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_marking_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemMarkingCodeBinding bind(View rootView) {
        // id is overwritten before every lookup, so at a break it names the view that was not
        // found. For example, if llMarkingCodeProperties is missing, the two image views have been
        // found, the text views are never searched, and the message names
        // package:id/llMarkingCodeProperties.
        int id;
        missingId: {
            id = R.id.ivMarkingCodeEdit;
            ImageView ivMarkingCodeEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMarkingCodeEdit == null) {
                break missingId;
            }

            id = R.id.ivMarkingCodeImage;
            ImageView ivMarkingCodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMarkingCodeImage == null) {
                break missingId;
            }

            id = R.id.llMarkingCodeProperties;
            // A view of another type under this ID makes the cast throw ClassCastException. A
            // missing view instead gives null and leads to the NullPointerException below.
            LinearLayout llMarkingCodeProperties = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMarkingCodeProperties == null) {
                break missingId;
            }

            id = R.id.tvMarkingCodeMarkingCode;
            TextView tvMarkingCodeMarkingCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMarkingCodeMarkingCode == null) {
                break missingId;
            }

            id = R.id.tvMarkingCodeName;
            TextView tvMarkingCodeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMarkingCodeName == null) {
                break missingId;
            }

            return new ItemMarkingCodeBinding((LinearLayout) rootView, ivMarkingCodeEdit, ivMarkingCodeImage, llMarkingCodeProperties, tvMarkingCodeMarkingCode, tvMarkingCodeName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
