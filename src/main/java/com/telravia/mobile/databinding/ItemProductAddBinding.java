/*
 * Binds the views of an item_product_add row: a LinearLayout root with an AsyncButton, a plain
 * View, five LinearLayout holders, seven TextViews, two ImageViews and a nested ViewCountBinding.
 * The three inflate overloads end in one that inflates without attaching, adds the root to parent
 * on request and calls bind. bind walks all seventeen child ids in a fixed order and jumps to a
 * single throw on the first one missing, so it returns a binding only when every view is present.
 * Callers then work with the public final fields; nothing here sets content on them.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;
import com.telravia.mobile.presentation.app.view.button.AsyncButton;

public final class ItemProductAddBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AsyncButton btnAdd;
    /**
     * Kept as a plain View, so any view type under this id is accepted and callers get no narrower
     * type.
     */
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
    /**
     * A nested binding built from the view under the productCountView id, not a view itself.
     */
    public final ViewCountBinding productCountView;
    public final TextView productManufacturer;
    public final ImageView productMenuIcon;
    public final TextView productName;
    public final ImageView productOfferImage;
    public final TextView tvProductOffersCount;

    /**
     * Parameters follow field order, alphabetical by field name after rootView; a direct caller
     * must keep that order, since many share the type TextView or LinearLayout and a swap still
     * compiles.
     */
    public ItemProductAddBinding(LinearLayout rootView, AsyncButton btnAdd, View inOrder, LinearLayout llBarcode, LinearLayout llManufacturer, LinearLayout llProductArticle, LinearLayout llProductGroups, LinearLayout llPropertiesHolder, TextView productAllCost, TextView productAllQuantity, TextView productArticle, TextView productBarcode, ViewCountBinding productCountView, TextView productManufacturer, ImageView productMenuIcon, TextView productName, ImageView productOfferImage, TextView tvProductOffersCount) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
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
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplies a parent only for layout params; the root is not attached, and attaching is left to
     * the caller.
     */
    public static ItemProductAddBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemProductAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and from returning parent instead of the row
        // root; the attach below is done by hand only when asked.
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
            // Each step first stores the id it is about to look up, so after a break id names that
            // view; if only llBarcode were missing, btnAdd and inOrder would have been found and
            // the message would name llBarcode.
            id = R.id.btnAdd;
            AsyncButton btnAdd = (AsyncButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.inOrder;
            // No cast here, so this check only proves that some view carries the id.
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
            // The counter is checked as a plain View before ViewCountBinding.bindCounter runs on
            // it, so its absence is reported under this layout's id.
            View productCountViewView = ViewBindings.findChildViewById(rootView, id);
            if (productCountViewView == null) {
                break missingId;
            }
            ViewCountBinding productCountView = ViewCountBinding.bindCounter(productCountViewView);

            id = R.id.productManufacturer;
            TextView productManufacturer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productManufacturer == null) {
                break missingId;
            }

            id = R.id.productMenuIcon;
            ImageView productMenuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productMenuIcon == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productOfferImage;
            ImageView productOfferImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productOfferImage == null) {
                break missingId;
            }

            id = R.id.tvProductOffersCount;
            TextView tvProductOffersCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductOffersCount == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeeded; the root must be a LinearLayout
            // for the cast to hold.
            return new ItemProductAddBinding((LinearLayout) rootView, btnAdd, inOrder, llBarcode, llManufacturer, llProductArticle, llProductGroups, llPropertiesHolder, productAllCost, productAllQuantity, productArticle, productBarcode, productCountView, productManufacturer, productMenuIcon, productName, productOfferImage, tvProductOffersCount);
        }
        // Shared by every break above; getResourceName turns the numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
