/*
 * Binds the product-parameter views that merge_offer_product_parameters_view adds to a caller's
 * parent: four LinearLayouts and five TextViews. inflate requires a non-null parent, inflates the
 * merge layout into it, and binds against that parent, which therefore becomes the root. bind
 * checks the nine IDs in a fixed order and builds the binding only if every one is found. The
 * first missing ID is named in a NullPointerException.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * Binding for merge_offer_product_parameters_view, a <merge> layout: its views go into the parent given to inflate, which
 * becomes the root.
 */
public final class MergeOfferProductParametersViewBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout llBarcode;
    public final LinearLayout llManufacturer;
    public final LinearLayout llProductArticle;
    public final LinearLayout llProductGroups;
    public final TextView productAllQuantity;
    public final TextView productArticle;
    public final TextView productBarcode;
    public final TextView productManufacturer;
    public final TextView productName;

    /**
     * Private, so the only instances are those built by bind. The five trailing TextView
     * parameters share a type, so their order must match bind's call or the views land in the
     * wrong fields.
     */
    private MergeOfferProductParametersViewBinding(View rootView, LinearLayout llBarcode, LinearLayout llManufacturer, LinearLayout llProductArticle, LinearLayout llProductGroups, TextView productAllQuantity, TextView productArticle, TextView productBarcode, TextView productManufacturer, TextView productName) {
        this.rootView = rootView;
        this.llBarcode = llBarcode;
        this.llManufacturer = llManufacturer;
        this.llProductArticle = llProductArticle;
        this.llProductGroups = llProductGroups;
        this.productAllQuantity = productAllQuantity;
        this.productArticle = productArticle;
        this.productBarcode = productBarcode;
        this.productManufacturer = productManufacturer;
        this.productName = productName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The null check throws NullPointerException with the message "parent" before any inflation
     * happens; the merge layout cannot be inflated without a container.
     */
    public static MergeOfferProductParametersViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.merge_offer_product_parameters_view, parent);
        // bind receives parent, not an inflated view, so the binding's root is the container the
        // caller supplied.
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first required view that the layout lacks.
     */
    public static MergeOfferProductParametersViewBinding bind(View rootView) {
        // Lookup order: llBarcode, llManufacturer, llProductArticle, llProductGroups,
        // productAllQuantity, productArticle, productBarcode, productManufacturer, productName.
        // For example, if productBarcode and productName are both absent, the break at
        // productBarcode ends the block and only that ID is reported.
        int id;
        missingId: {
            id = R.id.llBarcode;
            LinearLayout llBarcode = ViewBindings.findChildViewById(rootView, id);
            if (llBarcode == null) {
                break missingId;
            }
            id = R.id.llManufacturer;
            LinearLayout llManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (llManufacturer == null) {
                break missingId;
            }
            id = R.id.llProductArticle;
            LinearLayout llProductArticle = ViewBindings.findChildViewById(rootView, id);
            if (llProductArticle == null) {
                break missingId;
            }
            id = R.id.llProductGroups;
            // Some lookups carry an explicit cast and others rely on the generic return type. Both
            // forms yield the same view, and both throw ClassCastException if the view found has
            // another class.
            LinearLayout llProductGroups = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProductGroups == null) {
                break missingId;
            }
            id = R.id.productAllQuantity;
            TextView productAllQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productAllQuantity == null) {
                break missingId;
            }
            id = R.id.productArticle;
            TextView productArticle = ViewBindings.findChildViewById(rootView, id);
            if (productArticle == null) {
                break missingId;
            }
            id = R.id.productBarcode;
            TextView productBarcode = ViewBindings.findChildViewById(rootView, id);
            if (productBarcode == null) {
                break missingId;
            }
            id = R.id.productManufacturer;
            TextView productManufacturer = ViewBindings.findChildViewById(rootView, id);
            if (productManufacturer == null) {
                break missingId;
            }
            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }
            // Reached only after all nine lookups succeed; the arguments follow the constructor's
            // parameter order.
            return new MergeOfferProductParametersViewBinding(rootView, llBarcode, llManufacturer, llProductArticle, llProductGroups, productAllQuantity, productArticle, productBarcode, productManufacturer, productName);
        }
        // Only a break reaches here; id still holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
