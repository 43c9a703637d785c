/*
 * Binds the order collapsing header, a layout whose root is a LinearLayout with a title text view
 * inside. The inflate overloads inflate the layout without attaching it, add it to the parent only
 * when asked, and then bind the inflated root rather than the parent.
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

public final class OrderCollapsingHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;

    public OrderCollapsingHeaderBinding(LinearLayout rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes have no parent to build params from, and
     * the view stays detached.
     */
    public static OrderCollapsingHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderCollapsingHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.order_collapsing_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static OrderCollapsingHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root throws
            // ClassCastException.
            return new OrderCollapsingHeaderBinding((LinearLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
