/*
 * Binds view_product_mark, a LinearLayout root holding one TextView, and exposes both as final
 * fields; every inflate call ends in bind.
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

public final class ViewProductMarkBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvProductMark;

    /**
     * Public and unchecked: unlike in bind, tvProductMark is not verified here.
     */
    public ViewProductMarkBinding(LinearLayout rootView, TextView tvProductMark) {
        this.rootView = rootView;
        this.tvProductMark = tvProductMark;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewProductMarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root gets its LayoutParams from parent when parent is non-null. attachToParent true with
     * a null parent fails at addView.
     */
    public static ViewProductMarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_product_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ViewProductMarkBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvProductMark;
            // Any descendant with this id is accepted, however deeply nested. If the id is absent,
            // id still holds it when the block is left.
            TextView tvProductMark = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductMark == null) {
                break missingId;
            }

            return new ViewProductMarkBinding((LinearLayout) rootView, tvProductMark);
        }
        // Turns the int id into its full resource name for the message, e.g.
        // com.telravia.mobile:id/tvProductMark.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
