/*
 * Gives typed access to the views of an item_order_product_preview row: a ConstraintLayout root,
 * two ImageViews, five TextViews and one nested ViewTagSmallBinding. inflate creates the tree,
 * attaches it to parent only on request and passes it to bind. bind resolves the eight children in
 * a fixed order, mixing snake_case and camelCase ids, and builds the binding only after all are
 * found. The first missing id ends the lookup and is named in a NullPointerException.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemOrderProductPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivOrderProductImage;
    public final ImageView ivOrderProductStatusComment;
    public final TextView tvOrderProductDiscountedAmount;
    public final TextView tvOrderProductInitialAmount;
    public final TextView tvOrderProductName;
    public final TextView tvOrderProductQuantity;
    public final TextView tvOrderProductStatus;
    /**
     * Unlike the other fields this is a nested binding, so its views are reached through it rather
     * than directly.
     */
    public final ViewTagSmallBinding vOrderProductBonusesCreditTotal;

    /**
     * Arguments follow the field order, which is alphabetical by field name after rootView; the
     * constructor only assigns them and checks nothing.
     */
    public ItemOrderProductPreviewBinding(ConstraintLayout rootView, ImageView ivOrderProductImage, ImageView ivOrderProductStatusComment, TextView tvOrderProductDiscountedAmount, TextView tvOrderProductInitialAmount, TextView tvOrderProductName, TextView tvOrderProductQuantity, TextView tvOrderProductStatus, ViewTagSmallBinding vOrderProductBonusesCreditTotal) {
        this.rootView = rootView;
        this.ivOrderProductImage = ivOrderProductImage;
        this.ivOrderProductStatusComment = ivOrderProductStatusComment;
        this.tvOrderProductDiscountedAmount = tvOrderProductDiscountedAmount;
        this.tvOrderProductInitialAmount = tvOrderProductInitialAmount;
        this.tvOrderProductName = tvOrderProductName;
        this.tvOrderProductQuantity = tvOrderProductQuantity;
        this.tvOrderProductStatus = tvOrderProductStatus;
        this.vOrderProductBonusesCreditTotal = vOrderProductBonusesCreditTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemOrderProductPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned View is the row's own root; when
     * attachToParent is true that root is then added to parent, which must be non-null.
     */
    public static ItemOrderProductPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_product_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderProductPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            // Each lookup overwrites id first, so a break leaves id naming the view not found;
            // with seven views present and only the last missing, the message names
            // v_order_product_bonuses_credit_total.
            id = R.id.iv_order_product_image;
            ImageView ivOrderProductImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOrderProductImage == null) {
                break missingId;
            }

            id = R.id.ivOrderProductStatusComment;
            ImageView ivOrderProductStatusComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOrderProductStatusComment == null) {
                break missingId;
            }

            id = R.id.tv_order_product_discounted_amount;
            TextView tvOrderProductDiscountedAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductDiscountedAmount == null) {
                break missingId;
            }

            id = R.id.tv_order_product_initial_amount;
            TextView tvOrderProductInitialAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductInitialAmount == null) {
                break missingId;
            }

            id = R.id.tv_order_product_name;
            TextView tvOrderProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductName == null) {
                break missingId;
            }

            id = R.id.tv_order_product_quantity;
            TextView tvOrderProductQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductQuantity == null) {
                break missingId;
            }

            id = R.id.tv_order_product_status;
            TextView tvOrderProductStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderProductStatus == null) {
                break missingId;
            }

            id = R.id.v_order_product_bonuses_credit_total;
            // The tag include is found as a plain View and checked before ViewTagSmallBinding.bind
            // runs on it, so its absence is reported with this layout's id.
            View vOrderProductBonusesCreditTotalView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderProductBonusesCreditTotalView == null) {
                break missingId;
            }
            ViewTagSmallBinding vOrderProductBonusesCreditTotal = ViewTagSmallBinding.bind(vOrderProductBonusesCreditTotalView);

            // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout
            // for this cast to hold.
            return new ItemOrderProductPreviewBinding((ConstraintLayout) rootView, ivOrderProductImage, ivOrderProductStatusComment, tvOrderProductDiscountedAmount, tvOrderProductInitialAmount, tvOrderProductName, tvOrderProductQuantity, tvOrderProductStatus, vOrderProductBonusesCreditTotal);
        }
        // getResourceName gives the full resource name for the missing id, which is appended to
        // the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
