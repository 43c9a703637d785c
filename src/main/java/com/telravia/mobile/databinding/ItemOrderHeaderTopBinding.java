/*
 * Wraps an inflated item_order_header_top layout in a holder for its LinearLayout root and three
 * TextViews, so callers reach them without their own lookups. The inflate overloads build the view
 * tree and hand it to bind. bind checks that each required child exists before any field is set.
 * The one-argument overload inflates with no parent.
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

public final class ItemOrderHeaderTopBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView orderCountryTop;
    public final TextView orderNumber;
    public final TextView orderSumm;

    public ItemOrderHeaderTopBinding(LinearLayout rootView, TextView orderCountryTop, TextView orderNumber, TextView orderSumm) {
        this.rootView = rootView;
        this.orderCountryTop = orderCountryTop;
        this.orderNumber = orderNumber;
        this.orderSumm = orderSumm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHeaderTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added by hand afterwards, so the
     * same binding is returned either way; a true attachToParent with a null parent fails at
     * addView.
     */
    public static ItemOrderHeaderTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHeaderTopBinding bind(View rootView) {
        int id;
        // The labeled block lets any missing view jump straight to the throw below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.order_country_top;
            TextView orderCountryTop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderCountryTop == null) {
                break missingId;
            }

            id = R.id.order_number;
            TextView orderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.order_summ;
            TextView orderSumm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (orderSumm == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout, or this cast throws ClassCastException after
            // all three lookups succeed.
            return new ItemOrderHeaderTopBinding((LinearLayout) rootView, orderCountryTop, orderNumber, orderSumm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
