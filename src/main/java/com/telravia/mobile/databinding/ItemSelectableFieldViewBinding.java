/*
 * Binds the item_selectable_field_view layout, a field row with a check box, a drag handle, a name
 * and two dividers. inflate inflates without attaching, adds the root to the parent on request,
 * and calls bind. bind finds five children by ID in a fixed order and throws a
 * NullPointerException naming the first absent one. It then builds the binding, using the cast
 * root for both rootView and flRoot.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * A field row of a fields settings list: its name, the check box that chooses it, the drag handle
 * of a chosen field and the dividers. The root FrameLayout is also the flRoot field.
 */
public final class ItemSelectableFieldViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CheckBox cbSelectedField;
    public final View finalDivider;
    public final FrameLayout flRoot;
    public final View intermediateDivider;
    public final ImageView ivDragHandler;
    public final TextView tvFieldName;

    public ItemSelectableFieldViewBinding(FrameLayout rootView, CheckBox cbSelectedField, View finalDivider, FrameLayout flRoot, View intermediateDivider, ImageView ivDragHandler, TextView tvFieldName) {
        this.rootView = rootView;
        this.cbSelectedField = cbSelectedField;
        this.finalDivider = finalDivider;
        this.flRoot = flRoot;
        this.intermediateDivider = intermediateDivider;
        this.ivDragHandler = ivDragHandler;
        this.tvFieldName = tvFieldName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload. Callers always give a parent and an attach flag, and a
     * null parent with attach true throws at addView.
     */
    public static ItemSelectableFieldViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns this layout's root. Attaching, if asked, is done
        // separately so that bind still receives the root.
        View root = inflater.inflate(R.layout.item_selectable_field_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemSelectableFieldViewBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookup order is check box, final divider, intermediate divider, drag handle and
            // then name. If both dividers are absent, for example, only R.id.finalDivider is
            // named, because the search stops at the first miss.
            id = R.id.cb_selectedField;
            CheckBox cbSelectedField = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbSelectedField == null) {
                break missingId;
            }

            id = R.id.finalDivider;
            // The dividers are kept as plain View with no cast, so any view type with this ID is
            // accepted.
            View finalDivider = ViewBindings.findChildViewById(rootView, id);
            if (finalDivider == null) {
                break missingId;
            }

            id = R.id.intermediateDivider;
            View intermediateDivider = ViewBindings.findChildViewById(rootView, id);
            if (intermediateDivider == null) {
                break missingId;
            }

            id = R.id.iv_drag_handler;
            ImageView ivDragHandler = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDragHandler == null) {
                break missingId;
            }

            id = R.id.tv_field_name;
            TextView tvFieldName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFieldName == null) {
                break missingId;
            }

            // flRoot gets the same cast root as rootView. It has no child lookup, so it can never
            // be the view reported missing.
            return new ItemSelectableFieldViewBinding((FrameLayout) rootView, cbSelectedField, finalDivider, (FrameLayout) rootView, intermediateDivider, ivDragHandler, tvFieldName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
