package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class ItemProductAddBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnAdd;
    public final Button btnCountDecrease;
    public final Button btnCountIncrease;
    public final Button btnCountRemove;
    public final View inOrder;
    public final LinearLayout llBarcode;
    public final LinearLayout llManufacturer;
    public final LinearLayout llProductArticle;
    public final LinearLayout llProductGroups;
    public final LinearLayout llPropertiesHolder;
    public final TextView productAllCost;
    public final TextView productAllQuantity;
    public final TextView productArticle;
    public final TextView productBarcode;
    public final View productCountView;
    public final TextView productManufacturer;
    public final View productMenuIcon;
    public final TextView productName;
    public final View productOfferImage;
    public final TextView tvProductOffersCount;
    public final TextView tvCount;

    public ItemProductAddBinding(LinearLayout rootView, Button btnAdd, Button btnCountDecrease, Button btnCountIncrease, Button btnCountRemove, View inOrder, LinearLayout llBarcode, LinearLayout llManufacturer, LinearLayout llProductArticle, LinearLayout llProductGroups, LinearLayout llPropertiesHolder, TextView productAllCost, TextView productAllQuantity, TextView productArticle, TextView productBarcode, View productCountView, TextView productManufacturer, View productMenuIcon, TextView productName, View productOfferImage, TextView tvProductOffersCount, TextView tvCount) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnCountDecrease = btnCountDecrease;
        this.btnCountIncrease = btnCountIncrease;
        this.btnCountRemove = btnCountRemove;
        this.inOrder = inOrder;
        this.llBarcode = llBarcode;
        this.llManufacturer = llManufacturer;
        this.llProductArticle = llProductArticle;
        this.llProductGroups = llProductGroups;
        this.llPropertiesHolder = llPropertiesHolder;
        this.productAllCost = productAllCost;
        this.productAllQuantity = productAllQuantity;
        this.productArticle = productArticle;
        this.productBarcode = productBarcode;
        this.productCountView = productCountView;
        this.productManufacturer = productManufacturer;
        this.productMenuIcon = productMenuIcon;
        this.productName = productName;
        this.productOfferImage = productOfferImage;
        this.tvProductOffersCount = tvProductOffersCount;
        this.tvCount = tvCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemProductAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemProductAddBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAdd;
            Button btnAdd = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_count_decrease;
            Button btnCountDecrease = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCountDecrease == null) {
                break missingId;
            }

            id = R.id.btn_count_increase;
            Button btnCountIncrease = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCountIncrease == null) {
                break missingId;
            }

            id = R.id.btn_count_remove;
            Button btnCountRemove = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCountRemove == null) {
                break missingId;
            }

            id = R.id.inOrder;
            View inOrder = ViewBindings.findChildViewById(rootView, id);
            if (inOrder == null) {
                break missingId;
            }

            id = R.id.llBarcode;
            LinearLayout llBarcode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBarcode == null) {
                break missingId;
            }

            id = R.id.llManufacturer;
            LinearLayout llManufacturer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llManufacturer == null) {
                break missingId;
            }

            id = R.id.llProductArticle;
            LinearLayout llProductArticle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProductArticle == null) {
                break missingId;
            }

            id = R.id.llProductGroups;
            LinearLayout llProductGroups = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProductGroups == null) {
                break missingId;
            }

            id = R.id.llPropertiesHolder;
            LinearLayout llPropertiesHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPropertiesHolder == null) {
                break missingId;
            }

            id = R.id.productAllCost;
            TextView productAllCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productAllCost == null) {
                break missingId;
            }

            id = R.id.productAllQuantity;
            TextView productAllQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productAllQuantity == null) {
                break missingId;
            }

            id = R.id.productArticle;
            TextView productArticle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productArticle == null) {
                break missingId;
            }

            id = R.id.productBarcode;
            TextView productBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productBarcode == null) {
                break missingId;
            }

            id = R.id.productCountView;
            View productCountView = ViewBindings.findChildViewById(rootView, id);
            if (productCountView == null) {
                break missingId;
            }

            id = R.id.productManufacturer;
            TextView productManufacturer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productManufacturer == null) {
                break missingId;
            }

            id = R.id.productMenuIcon;
            View productMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (productMenuIcon == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productOfferImage;
            View productOfferImage = ViewBindings.findChildViewById(rootView, id);
            if (productOfferImage == null) {
                break missingId;
            }

            id = R.id.tvProductOffersCount;
            TextView tvProductOffersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductOffersCount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            return new ItemProductAddBinding((LinearLayout) rootView, btnAdd, btnCountDecrease, btnCountIncrease, btnCountRemove, inOrder, llBarcode, llManufacturer, llProductArticle, llProductGroups, llPropertiesHolder, productAllCost, productAllQuantity, productArticle, productBarcode, productCountView, productManufacturer, productMenuIcon, productName, productOfferImage, tvProductOffersCount, tvCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
