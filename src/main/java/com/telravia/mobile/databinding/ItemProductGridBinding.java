package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemProductGridBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View badgeContainer;
    public final View productAllCost;
    public final View productAllQuantity;
    public final View productArticle;
    public final View productName;
    public final View productOfferImage;

    public ItemProductGridBinding(LinearLayout rootView, View badgeContainer, View productAllCost, View productAllQuantity, View productArticle, View productName, View productOfferImage) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.productAllCost = productAllCost;
        this.productAllQuantity = productAllQuantity;
        this.productArticle = productArticle;
        this.productName = productName;
        this.productOfferImage = productOfferImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemProductGridBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.badgeContainer;
            View badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.productAllCost;
            View productAllCost = ViewBindings.findChildViewById(rootView, id);
            if (productAllCost == null) {
                break missingId;
            }

            id = R.id.productAllQuantity;
            View productAllQuantity = ViewBindings.findChildViewById(rootView, id);
            if (productAllQuantity == null) {
                break missingId;
            }

            id = R.id.productArticle;
            View productArticle = ViewBindings.findChildViewById(rootView, id);
            if (productArticle == null) {
                break missingId;
            }

            id = R.id.productName;
            View productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productOfferImage;
            View productOfferImage = ViewBindings.findChildViewById(rootView, id);
            if (productOfferImage == null) {
                break missingId;
            }

            return new ItemProductGridBinding((LinearLayout) rootView, badgeContainer, productAllCost, productAllQuantity, productArticle, productName, productOfferImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
