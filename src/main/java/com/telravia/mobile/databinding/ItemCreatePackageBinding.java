/*
 * Wraps the root LinearLayout of item_create_package and keeps no child references; the
 * three-argument inflate inflates detached, optionally adds the root to the parent, and then hands
 * it to bind.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class ItemCreatePackageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemCreatePackageBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCreatePackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCreatePackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; attachToParent true needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_create_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemCreatePackageBinding bind(View rootView) {
        // The root is only cast to LinearLayout; a root of another class throws
        // ClassCastException.
        return new ItemCreatePackageBinding((LinearLayout) rootView);
    }
}
