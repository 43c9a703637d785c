/*
 * Binds the item_simple_payment layout, a LinearLayout row whose content is an included layout.
 * bind finds the include's root by ID and hands it to IncludeSimplePaymentBinding.bind, so the
 * nested binding is built before this one. inflate inflates without attaching, adds the root to
 * the parent on request, and calls bind.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/** The binding of item_simple_payment: a payment row, its content the included include_simple_payment. */
public final class ItemSimplePaymentBinding implements ViewBinding {
    /**
     * This field is private here, so callers reach the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final IncludeSimplePaymentBinding incPayment;

    private ItemSimplePaymentBinding(LinearLayout rootView, IncludeSimplePaymentBinding incPayment) {
        this.rootView = rootView;
        this.incPayment = incPayment;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSimplePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_simple_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSimplePaymentBinding bind(View rootView) {
        // Only one view is looked up: the root of the included layout. A miss throws with its
        // resource name.
        int id = R.id.incPayment;
        View incPayment = ViewBindings.findChildViewById(rootView, id);
        if (incPayment == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The found view is bound as the included layout's own binding, and its children are
        // reached through incPayment.
        return new ItemSimplePaymentBinding((LinearLayout) rootView, IncludeSimplePaymentBinding.bind(incPayment));
    }
}
