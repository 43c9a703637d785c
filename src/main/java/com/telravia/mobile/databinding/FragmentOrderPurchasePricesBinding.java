/*
 * Binds the purchase prices layout, a LinearLayout root with a list container and an included
 * loading view. bind finds llList, then finds vProductProgress and wraps it in ItemLoadingBinding
 * right away, and only then builds this binding.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentOrderPurchasePricesBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * bind only checks that this container is present; it adds no rows to it.
     */
    public final LinearLayout llList;
    /**
     * A nested binding of the loading include, not a View.
     */
    public final ItemLoadingBinding vProductProgress;

    public FragmentOrderPurchasePricesBinding(LinearLayout rootView, LinearLayout llList, ItemLoadingBinding vProductProgress) {
        this.rootView = rootView;
        this.llList = llList;
        this.vProductProgress = vProductProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderPurchasePricesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderPurchasePricesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params without attaching. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_purchase_prices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderPurchasePricesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.llList;
            LinearLayout llList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.vProductProgress;
            View vProductProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vProductProgressView == null) {
                break missingId;
            }
            // Bound immediately after its null check. A failure inside ItemLoadingBinding.bind
            // propagates as is, not through the message below.
            ItemLoadingBinding vProductProgress = ItemLoadingBinding.bind(vProductProgressView);

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentOrderPurchasePricesBinding((LinearLayout) rootView, llList, vProductProgress);
        }
        // Reached only after a break, so id is either R.id.llList or R.id.vProductProgress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
