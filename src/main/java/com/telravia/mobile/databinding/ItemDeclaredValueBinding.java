/*
 * Binds two TextViews, tvProductName and tvDeclaredValue, under a LinearLayout root from
 * item_declared_value. inflate(inflater) passes a null parent and no attach to the three-argument
 * inflate, which inflates detached, optionally adds the root to the parent, and calls bind. bind
 * looks up tvProductName, then tvDeclaredValue, and throws NullPointerException naming whichever
 * is absent first.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemDeclaredValueBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvProductName;
    public final TextView tvDeclaredValue;

    public ItemDeclaredValueBinding(LinearLayout rootView, TextView tvProductName, TextView tvDeclaredValue) {
        this.rootView = rootView;
        this.tvProductName = tvProductName;
        this.tvDeclaredValue = tvDeclaredValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDeclaredValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDeclaredValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params only; attaching is left to the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_declared_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemDeclaredValueBinding bind(View rootView) {
        // Updated before each lookup so the throw after the block can name the id that failed, for
        // example tvDeclaredValue when only that view is absent.
        int id;
        missingId: {
            id = R.id.tvProductName;
            TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvDeclaredValue;
            TextView tvDeclaredValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeclaredValue == null) {
                break missingId;
            }

            return new ItemDeclaredValueBinding((LinearLayout) rootView, tvProductName, tvDeclaredValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
