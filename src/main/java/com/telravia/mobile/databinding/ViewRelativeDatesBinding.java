/*
 * Binds the layout_order_product layout, not a layout named after the class, and exposes its
 * LinearLayout root, eight child views and one nested binding. Every inflate call ends in bind,
 * which looks the children up by id in sequence and wraps the chipWeekAgo view in a
 * ViewCountBinding. If an id cannot be found, bind throws naming the first such id. The fields are
 * final references only, so the binding stays valid as long as the inflated root does.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

/**
 * The order product card (layout_order_product): chip3MonthAgo is the card's header (image, name,
 * status), chipWeekAgo the quantity counter, the rest the card's prices and properties.
 */
public final class ViewRelativeDatesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout chip3MonthAgo;
    /**
     * Not a View but a nested binding, created in bind from the view with id chipWeekAgo by
     * ViewCountBinding.bindCounter.
     */
    public final ViewCountBinding chipWeekAgo;
    public final ImageView ivOrderProductImage;
    public final LinearLayout llOrderProductProperties;
    public final ProgressBar pbOrderProductLoading;
    public final TextView tvOrderProductDiscountedAmount;
    public final TextView tvOrderProductInitialAmount;
    public final TextView tvOrderProductName;
    public final TextView tvOrderProductStatus;

    /**
     * Public and stores exactly what it is given; only bind guarantees that none of the references
     * is null.
     */
    public ViewRelativeDatesBinding(LinearLayout rootView, ConstraintLayout chip3MonthAgo, ViewCountBinding chipWeekAgo,
            ImageView ivOrderProductImage, LinearLayout llOrderProductProperties, ProgressBar pbOrderProductLoading,
            TextView tvOrderProductDiscountedAmount, TextView tvOrderProductInitialAmount, TextView tvOrderProductName,
            TextView tvOrderProductStatus) {
        this.rootView = rootView;
        this.chip3MonthAgo = chip3MonthAgo;
        this.chipWeekAgo = chipWeekAgo;
        this.ivOrderProductImage = ivOrderProductImage;
        this.llOrderProductProperties = llOrderProductProperties;
        this.pbOrderProductLoading = pbOrderProductLoading;
        this.tvOrderProductDiscountedAmount = tvOrderProductDiscountedAmount;
        this.tvOrderProductInitialAmount = tvOrderProductInitialAmount;
        this.tvOrderProductName = tvOrderProductName;
        this.tvOrderProductStatus = tvOrderProductStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewRelativeDatesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.layout_order_product. The parent only supplies LayoutParams;
     * attachToParent adds the root afterwards, which needs a non-null parent.
     */
    public static ViewRelativeDatesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_order_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ViewRelativeDatesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.chip3MonthAgo;
            ConstraintLayout chip3MonthAgo = ViewBindings.findChildViewById(rootView, id);
            if (chip3MonthAgo == null) {
                break missingId;
            }
            id = R.id.chipWeekAgo;
            // Held as a plain View because the matching field is a binding rather than a view;
            // only its presence is checked before it is wrapped.
            View chipWeekAgoView = ViewBindings.findChildViewById(rootView, id);
            if (chipWeekAgoView == null) {
                break missingId;
            }
            // id still holds chipWeekAgo here, so any failure inside bindCounter surfaces from
            // that method, not through the message at the end of this block.
            ViewCountBinding chipWeekAgo = ViewCountBinding.bindCounter(chipWeekAgoView);
            // From here on, ids switch to snake_case (iv_order_product_image) while the fields
            // stay camelCase; the lookups use only the id.
            id = R.id.iv_order_product_image;
            ImageView ivOrderProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderProductImage == null) {
                break missingId;
            }
            id = R.id.ll_order_product_properties;
            LinearLayout llOrderProductProperties = ViewBindings.findChildViewById(rootView, id);
            if (llOrderProductProperties == null) {
                break missingId;
            }
            id = R.id.pb_order_product_loading;
            ProgressBar pbOrderProductLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbOrderProductLoading == null) {
                break missingId;
            }
            id = R.id.tv_order_product_discounted_amount;
            TextView tvOrderProductDiscountedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductDiscountedAmount == null) {
                break missingId;
            }
            id = R.id.tv_order_product_initial_amount;
            TextView tvOrderProductInitialAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductInitialAmount == null) {
                break missingId;
            }
            id = R.id.tv_order_product_name;
            TextView tvOrderProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductName == null) {
                break missingId;
            }
            // This is the last lookup. With both the name and status views absent, the name's id
            // is reported because it is tried first.
            id = R.id.tv_order_product_status;
            TextView tvOrderProductStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductStatus == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout; any other root throws ClassCastException after
            // all children were found.
            return new ViewRelativeDatesBinding((LinearLayout) rootView, chip3MonthAgo, chipWeekAgo, ivOrderProductImage,
                    llOrderProductProperties, pbOrderProductLoading, tvOrderProductDiscountedAmount,
                    tvOrderProductInitialAmount, tvOrderProductName, tvOrderProductStatus);
        }
        // Resolves the failed id to its full name, e.g.
        // com.telravia.mobile:id/pb_order_product_loading when the progress bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
