/*
 * Inflates the empty dialog-list placeholder and checks that its image, title text and message
 * text exist, but keeps only the root; the three children are found and then dropped. The first
 * missing one is named in a NullPointerException.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ItemListEmptyDialogBinding implements ViewBinding {
    public final int classId;
    public final ConstraintLayout rootView;

    public ItemListEmptyDialogBinding(ConstraintLayout constraintLayout, int i) {
        this.classId = i;
        this.rootView = constraintLayout;
    }

    public static ItemListEmptyDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_list_empty_dialog, viewGroup, false);
        // The found views are cast only to test them against null; a view of the wrong type under
        // one of these ids throws ClassCastException instead of the missing-view error.
        int i = R.id.iv_empty_dialog;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_empty_dialog)) != null) {
            i = R.id.tv_empty_dialog;
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty_dialog)) != null) {
                i = R.id.tv_empty_dialog_message;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty_dialog_message)) != null) {
                    // Always built with classId 0 here.
                    return new ItemListEmptyDialogBinding((ConstraintLayout) inflate, 0);
                }
            }
        }
        // i holds the id of the failing lookup, e.g. tv_empty_dialog_message when the image and
        // title exist but the message does not.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The switch has no cases, so classId never changes the result.
        switch (this.classId) {
        }
        return this.rootView;
    }
}
