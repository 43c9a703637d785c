/*
 * Wraps item_order_header_last_dialog, a ConstraintLayout with one text, tv_order_last_dialog.
 * Both inflate overloads end in bind, which finds that text by id and either returns the binding
 * or throws naming the id.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * The root type here is ConstraintLayout, so getRoot and rootView both expose that type.
 */
public final class ItemOrderHeaderLastDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvOrderLastDialog;

    public ItemOrderHeaderLastDialogBinding(ConstraintLayout rootView, TextView tvOrderLastDialog) {
        this.rootView = rootView;
        this.tvOrderLastDialog = tvOrderLastDialog;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHeaderLastDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build LayoutParams of the parent's type from the root's
     * attributes. The view is added to parent only when attachToParent is true.
     */
    public static ItemOrderHeaderLastDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_last_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHeaderLastDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_order_last_dialog;
            // findChildViewById searches rootView's children and their descendants but not
            // rootView itself, so the text must sit below the root.
            TextView tvOrderLastDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderLastDialog == null) {
                break missingId;
            }

            return new ItemOrderHeaderLastDialogBinding((ConstraintLayout) rootView, tvOrderLastDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
