/*
 * Holds typed references for one card of item_order_with_address, whose root is a
 * MaterialCardView. The references are a status icon, two PropertyBlockViews, two more ImageViews,
 * two TextViews, and a nested binding for the vOrderStatus tag view. bind checks eleven ids in a
 * fixed order before building the instance, and throws for the first one missing. inflate feeds
 * bind a fresh tree, with or without a parent.
 */
package com.telravia.mobile.features.deliveryroute.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;
import com.telravia.mobile.databinding.ViewTagSmallBinding;
import com.telravia.mobile.presentation.app.view.block.PropertyBlockView;

public final class ItemOrderWithAddressBinding implements ViewBinding {
    /**
     * The card itself; every other field holds a view found below it.
     */
    public final MaterialCardView rootView;
    public final ImageView ivStatusIcon;
    public final PropertyBlockView pbvAddress;
    public final PropertyBlockView pbvDeliveryDataTime;
    /**
     * Held as ImageView, and bind casts to ImageView, so the layout must use an ImageView or a
     * subclass for this id and for tvMarkTime.
     */
    public final ImageView tvMarkPhone;
    public final ImageView tvMarkTime;
    public final TextView tvOrderName;
    public final TextView tvSummValue;
    /**
     * A binding, not a view: the children of the tag view are reached through it, and the tag view
     * itself through vOrderStatus.getRoot().
     */
    public final ViewTagSmallBinding vOrderStatus;

    /**
     * Public, so an instance can be made from existing views without the lookups in bind.
     */
    public ItemOrderWithAddressBinding(MaterialCardView rootView, ImageView ivStatusIcon, PropertyBlockView pbvAddress, PropertyBlockView pbvDeliveryDataTime, ImageView tvMarkPhone, ImageView tvMarkTime, TextView tvOrderName, TextView tvSummValue, ViewTagSmallBinding vOrderStatus) {
        this.rootView = rootView;
        this.ivStatusIcon = ivStatusIcon;
        this.pbvAddress = pbvAddress;
        this.pbvDeliveryDataTime = pbvDeliveryDataTime;
        this.tvMarkPhone = tvMarkPhone;
        this.tvMarkTime = tvMarkTime;
        this.tvOrderName = tvOrderName;
        this.tvSummValue = tvSummValue;
        this.vOrderStatus = vOrderStatus;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemOrderWithAddressBinding inflate(LayoutInflater inflater) {
        // Forwards with no parent, so the card gets no layout params from a parent until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    public static ItemOrderWithAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the card rather than parent; with attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_order_with_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderWithAddressBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in this fixed order and id is written before each one, so the exception
            // names the first view missing. For example, with tvOrderName absent, the six lookups
            // before it succeed, nothing after it is searched, and the message names tvOrderName.
            id = R.id.ivStatusIcon;
            ImageView ivStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStatusIcon == null) {
                break missingId;
            }

            id = R.id.llNameOrder;
            LinearLayout llNameOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNameOrder == null) {
                break missingId;
            }

            id = R.id.pbvAddress;
            PropertyBlockView pbvAddress = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvAddress == null) {
                break missingId;
            }

            id = R.id.pbvDeliveryDataTime;
            PropertyBlockView pbvDeliveryDataTime = (PropertyBlockView) ViewBindings.findChildViewById(rootView, id);
            if (pbvDeliveryDataTime == null) {
                break missingId;
            }

            id = R.id.tvMarkPhone;
            ImageView tvMarkPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvMarkPhone == null) {
                break missingId;
            }

            id = R.id.tvMarkTime;
            ImageView tvMarkTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvMarkTime == null) {
                break missingId;
            }

            id = R.id.tvOrderName;
            TextView tvOrderName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderName == null) {
                break missingId;
            }

            id = R.id.tvSummValue;
            TextView tvSummValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSummValue == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.vDividerAddress;
            View vDividerAddress = ViewBindings.findChildViewById(rootView, id);
            if (vDividerAddress == null) {
                break missingId;
            }

            id = R.id.vOrderStatus;
            View vOrderStatusView = ViewBindings.findChildViewById(rootView, id);
            if (vOrderStatusView == null) {
                break missingId;
            }
            // Only the nested binding is kept; it is built from the found view, so
            // ViewTagSmallBinding.bind receives the tag view as its root.
            ViewTagSmallBinding vOrderStatus = ViewTagSmallBinding.bind(vOrderStatusView);

            // Throws ClassCastException if the inflated root is not a MaterialCardView, after all
            // eleven lookups have passed.
            return new ItemOrderWithAddressBinding((MaterialCardView) rootView, ivStatusIcon, pbvAddress, pbvDeliveryDataTime, tvMarkPhone, tvMarkTime, tvOrderName, tvSummValue, vOrderStatus);
        }
        // Reached only through a break; the message names the resource entry of the id that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
