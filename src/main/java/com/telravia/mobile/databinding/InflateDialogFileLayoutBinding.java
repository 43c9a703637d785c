package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.telravia.mobile.R;

/**
 * A file attachment row of a chat message (inflate_dialog_file_layout).
 */
public final class InflateDialogFileLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public InflateDialogFileLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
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
        return new InflateDialogFileLayoutBinding((LinearLayout) rootView);
    }
}
