/*
 * Binds a layout holding two MaterialButtons, btnCopy and btnDelete, under a LinearLayout root.
 * The inflate overloads converge on one that inflates with the parent's layout params, attaches on
 * request and then calls bind. bind verifies both buttons before building the holder.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.R;

/**
 * View binding of item_actoin_package.xml: the action row of a created package (copy, delete).
 */
public final class ItemActoinPackageBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final MaterialButton btnCopy;
    public final MaterialButton btnDelete;

    public ItemActoinPackageBinding(LinearLayout rootView, MaterialButton btnCopy, MaterialButton btnDelete) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnDelete = btnDelete;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemActoinPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemActoinPackageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * attachToParent true adds the root to parent after inflation, so it needs a non-null parent.
     * false leaves attaching to the caller.
     */
    public static ItemActoinPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_actoin_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemActoinPackageBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = R.id.btnCopy;
        MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
        if (btnCopy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Example: a layout that has btnCopy but no btnDelete passes the first check and throws
        // here, with a message naming btnDelete's resource.
        id = R.id.btnDelete;
        MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Both buttons are non-null at this point, so the root cast to LinearLayout is the last
        // step that can fail.
        return new ItemActoinPackageBinding((LinearLayout) rootView, btnCopy, btnDelete);
    }
}
