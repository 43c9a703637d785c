/*
 * Binds the item_product_grid layout, the grid form of a product cell. It holds the badge
 * container, cost, quantity, article, name and offer image, but has no parameters view. The
 * inflate overloads all end in the three-argument version, which inflates without attaching, adds
 * the root to the parent only on request, and hands the root to bind. bind fills all six fields or
 * throws, naming the first view it could not find. The root must be a LinearLayout, or the cast in
 * bind fails.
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

public final class ItemProductGridBinding implements ViewBinding {
    /**
     * Set by bind from the cast root and returned by getRoot. The other fields are children found
     * under it.
     */
    public final LinearLayout rootView;
    public final LinearLayout badgeContainer;
    public final TextView productAllCost;
    public final TextView productAllQuantity;
    public final TextView productArticle;
    public final TextView productName;
    public final ImageView productOfferImage;

    public ItemProductGridBinding(LinearLayout rootView, LinearLayout badgeContainer, TextView productAllCost, TextView productAllQuantity, TextView productArticle, TextView productName, ImageView productOfferImage) {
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
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static ItemProductGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemProductGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The attach flag is not passed on: inflate(..., true) would return the parent instead of
        // the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.item_product_grid, parent, false);
        if (attachToParent) {
            // This is the only place attachToParent takes effect. A null parent with true throws
            // NullPointerException.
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
        // Lookups run in the order below and stop at the first miss. For example, if
        // productArticle and productName are both absent, three lookups succeed, id is
        // R.id.productArticle at the break, and only that ID is reported.
        missingId: {
            id = R.id.badgeContainer;
            LinearLayout badgeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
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

            // The constructor is reached only when all six lookups returned a view.
            return new ItemProductGridBinding((LinearLayout) rootView, badgeContainer, productAllCost, productAllQuantity, productArticle, productName, productOfferImage);
        }
        // This is the common error path for every break above. id holds the ID of the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
