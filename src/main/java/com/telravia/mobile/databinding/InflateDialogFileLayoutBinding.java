/*
 * Wraps a layout whose root view is itself a DialogFileLayout, so the binding holds just that root
 * and no child references. All inflate overloads reach the three-argument one, which inflates the
 * layout, optionally attaches it and calls bind.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.chats.DialogFileLayout;

/**
 * A chat message's file block, inflated ahead into the file layout pool (inflate_dialog_file_layout).
 */
public final class InflateDialogFileLayoutBinding implements ViewBinding {
    public final DialogFileLayout rootView;

    public InflateDialogFileLayoutBinding(DialogFileLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public DialogFileLayout getRoot() {
        return rootView;
    }

    public static InflateDialogFileLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InflateDialogFileLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static InflateDialogFileLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inflate_dialog_file_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static InflateDialogFileLayoutBinding bind(View rootView) {
        // bind does no lookup; it only casts the given view. A root of any other class throws
        // ClassCastException, and a null root yields a binding whose root is null.
        return new InflateDialogFileLayoutBinding((DialogFileLayout) rootView);
    }
}
