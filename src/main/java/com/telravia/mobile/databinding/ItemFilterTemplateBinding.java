/*
 * Wraps a filter template row's views so callers can set the name and wire up the edit, delete and
 * drag controls. Only the three-argument inflate exists here, so callers must pass a parent (or
 * null) and choose whether to attach. bind does the lookups and either returns a complete binding
 * or throws.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * A saved filter template's row: the drag handle that reorders it, its name, and the edit and
 * delete buttons.
 */
public final class ItemFilterTemplateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton btnDelete;
    public final ImageButton btnEdit;
    public final ImageView ivDragHandler;
    public final TextView tvName;

    public ItemFilterTemplateBinding(LinearLayout rootView, ImageButton btnDelete, ImageButton btnEdit, ImageView ivDragHandler, TextView tvName) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.ivDragHandler = ivDragHandler;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent while attachToRoot is false lets the inflater build layout params from it
     * without adding the row. With attachToParent true the row is added by hand after inflation,
     * and a null parent then throws NullPointerException.
     */
    public static ItemFilterTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemFilterTemplateBinding bind(View rootView) {
        // Lookups run in the order delete, edit, drag handle, name, and the first null stops the
        // search. If btnDelete is present but btnEdit is not, id is R.id.btnEdit when the break
        // jumps out, and that name goes into the exception message.
        int id;
        missingId: {
            id = R.id.btnDelete;
            ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            ImageButton btnEdit = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.ivDragHandler;
            ImageView ivDragHandler = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDragHandler == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemFilterTemplateBinding((LinearLayout) rootView, btnDelete, btnEdit, ivDragHandler, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
