/*
 * Binds the sale prices layout. inflate builds R.layout.fragment_order_sale_prices, and bind
 * resolves a product info view, four TelraviaInputLayout fields for price type, editable price and
 * absolute and percent discounts, and a loading include. The include is wrapped in
 * ItemLoadingBinding as the last step of the lookup, so this binding is created only after it and
 * every field above exist.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout;

public final class FragmentOrderSalePricesBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Plain View with no cast and no nested binding; its children are not reached through this
     * class.
     */
    public final View productInfo;
    /**
     * The absolute and percent discount fields are separate views, and the binding does nothing to
     * link their values.
     */
    public final TelraviaInputLayout silDiscountAbsolut;
    public final TelraviaInputLayout silDiscountPercent;
    public final TelraviaInputLayout silPriceEditable;
    public final TelraviaInputLayout silPriceType;
    public final ItemLoadingBinding vProductProgress;

    /**
     * Adjacent TelraviaInputLayout parameters share a type, so callers must keep this order; a
     * swap compiles and binds the wrong field.
     */
    public FragmentOrderSalePricesBinding(LinearLayout rootView, View productInfo, TelraviaInputLayout silDiscountAbsolut, TelraviaInputLayout silDiscountPercent, TelraviaInputLayout silPriceEditable, TelraviaInputLayout silPriceType, ItemLoadingBinding vProductProgress) {
        this.rootView = rootView;
        this.productInfo = productInfo;
        this.silDiscountAbsolut = silDiscountAbsolut;
        this.silDiscountPercent = silDiscountPercent;
        this.silPriceEditable = silPriceEditable;
        this.silPriceType = silPriceType;
        this.vProductProgress = vProductProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderSalePricesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderSalePricesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params without attaching it. With attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_sale_prices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderSalePricesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.productInfo;
            // No cast is needed because the target is View, so any view class under productInfo is
            // accepted.
            View productInfo = ViewBindings.findChildViewById(rootView, id);
            if (productInfo == null) {
                break missingId;
            }

            id = R.id.silDiscountAbsolut;
            TelraviaInputLayout silDiscountAbsolut = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silDiscountAbsolut == null) {
                break missingId;
            }

            id = R.id.silDiscountPercent;
            TelraviaInputLayout silDiscountPercent = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silDiscountPercent == null) {
                break missingId;
            }

            id = R.id.silPriceEditable;
            TelraviaInputLayout silPriceEditable = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPriceEditable == null) {
                break missingId;
            }

            id = R.id.silPriceType;
            TelraviaInputLayout silPriceType = (TelraviaInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (silPriceType == null) {
                break missingId;
            }

            id = R.id.vProductProgress;
            View vProductProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vProductProgressView == null) {
                break missingId;
            }
            // ItemLoadingBinding.bind runs here, before construction; if it throws, its exception
            // escapes instead of the missing-ID message.
            ItemLoadingBinding vProductProgress = ItemLoadingBinding.bind(vProductProgressView);

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // lookup succeeded.
            return new FragmentOrderSalePricesBinding((LinearLayout) rootView, productInfo, silDiscountAbsolut, silDiscountPercent, silPriceEditable, silPriceType, vProductProgress);
        }
        // For example, with every input found but no vProductProgress, id still holds
        // R.id.vProductProgress and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
