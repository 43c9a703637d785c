/*
 * Binds the item_product layout. All three inflate overloads reach the three-argument one, which
 * inflates the layout, may add its root to the parent, and passes the root to bind. bind finds the
 * badge container, the product parameters view, the cost text and the offer image by ID and keeps
 * them in final fields, so callers need no lookups of their own. The root must be a LinearLayout.
 * A missing child ends the call with a NullPointerException instead of a partly filled binding.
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
import com.telravia.mobile.presentation.app.view.OfferProductParametersView;

public final class ItemProductBinding implements ViewBinding {
    /**
     * This is the view bind was given, cast to LinearLayout, so a root of any other type fails
     * there with ClassCastException.
     */
    public final LinearLayout rootView;
    public final LinearLayout badgeContainer;
    public final OfferProductParametersView ofppvParameters;
    public final TextView productAllCost;
    public final ImageView productOfferImage;

    public ItemProductBinding(LinearLayout rootView, LinearLayout badgeContainer, OfferProductParametersView ofppvParameters, TextView productAllCost, ImageView productOfferImage) {
        this.rootView = rootView;
        this.badgeContainer = badgeContainer;
        this.ofppvParameters = ofppvParameters;
        this.productAllCost = productAllCost;
        this.productOfferImage = productOfferImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemProductBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns the layout's own root and not the parent, while a
        // non-null parent still supplies the layout params. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemProductBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor, leaving
        // id set to the ID that failed. For example, if only productAllCost is absent, the first
        // two lookups succeed and the message names R.id.productAllCost.
        missingId: {
            id = R.id.badgeContainer;
            LinearLayout badgeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.ofppvParameters;
            OfferProductParametersView ofppvParameters = (OfferProductParametersView) ViewBindings.findChildViewById(rootView, id);
            if (ofppvParameters == null) {
                break missingId;
            }

            id = R.id.productAllCost;
            TextView productAllCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productAllCost == null) {
                break missingId;
            }

            id = R.id.productOfferImage;
            ImageView productOfferImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (productOfferImage == null) {
                break missingId;
            }

            return new ItemProductBinding((LinearLayout) rootView, badgeContainer, ofppvParameters, productAllCost, productOfferImage);
        }
        // This line is reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
