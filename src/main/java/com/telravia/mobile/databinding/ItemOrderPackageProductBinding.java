/*
 * Holds the views of one package product row: a MaterialCardView root, a LinearLayout list, a
 * ProductParametersView, a packed-count TextView and a nested ViewCountBinding. Unlike the other
 * bindings here, bind throws at each missing view directly instead of breaking out of a labeled
 * block. The result is the same: the first absent id is named and no binding is built. Only the
 * three-argument inflate inflates; the other two fill in a null parent or a false attach flag.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.ProductParametersView;

/**
 * View binding of item_order_package_product.xml: an order product in a package, with its packing
 * per package, the count of it in this package and how much of it is packed.
 */
public final class ItemOrderPackageProductBinding implements ViewBinding {

    public final MaterialCardView rootView;
    public final LinearLayout llInPackageList;
    public final ViewCountBinding orderProductCountView;
    public final ProductParametersView ppvProduct;
    public final TextView tvProductPackedCount;

    public ItemOrderPackageProductBinding(MaterialCardView rootView, LinearLayout llInPackageList,
            ViewCountBinding orderProductCountView, ProductParametersView ppvProduct, TextView tvProductPackedCount) {
        this.rootView = rootView;
        this.llInPackageList = llInPackageList;
        this.orderProductCountView = orderProductCountView;
        this.ppvProduct = ppvProduct;
        this.tvProductPackedCount = tvProductPackedCount;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemOrderPackageProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets the parent supply layout params while leaving the attach to the caller.
     */
    public static ItemOrderPackageProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemOrderPackageProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_package_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderPackageProductBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = R.id.llInPackageList;
        LinearLayout llInPackageList = ViewBindings.findChildViewById(rootView, id);
        if (llInPackageList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.order_product_count_view;
        // The counter is looked up as a plain View and only then passed to
        // ViewCountBinding.bindCounter, so an absent counter is reported under this layout's id.
        View countView = ViewBindings.findChildViewById(rootView, id);
        if (countView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ViewCountBinding orderProductCountView = ViewCountBinding.bindCounter(countView);
        id = R.id.ppvProduct;
        // The generic lookup casts to ProductParametersView, so a view with this id of any other
        // class throws ClassCastException here.
        ProductParametersView ppvProduct = ViewBindings.findChildViewById(rootView, id);
        if (ppvProduct == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvProductPackedCount;
        TextView tvProductPackedCount = ViewBindings.findChildViewById(rootView, id);
        if (tvProductPackedCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The label is required by the layout although the binding keeps no field for it.
        id = R.id.tvProductPackedCountLabel;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All five checks, the label's included, have passed by here, and the root must be a
        // MaterialCardView for the cast to hold.
        return new ItemOrderPackageProductBinding((MaterialCardView) rootView, llInPackageList, orderProductCountView,
                ppvProduct, tvProductPackedCount);
    }
}
