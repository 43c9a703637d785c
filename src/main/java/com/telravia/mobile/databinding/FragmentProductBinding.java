/*
 * Binds the fragment_product layout: a LinearLayout root with two included sub-layouts, two
 * RecyclerViews, seven TextViews and three Buttons. Three inflate overloads narrow down to one,
 * which inflates the layout and calls bind. bind finds each view by ID in a fixed sequence. The
 * two included views are wrapped in their own binding classes rather than stored as plain views,
 * so callers reach their children through those nested objects. A view that bind cannot find makes
 * it throw a NullPointerException naming that ID, and the constructor runs only after all fourteen
 * child lookups succeed.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

public final class FragmentProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A nested binding, not a view: it wraps the view found under vProductProgress, so its own
     * getRoot gives that view.
     */
    public final ItemLoadingBinding vProductProgress;
    /**
     * Also a nested binding, built by ViewRetryBinding.bind from the view found under
     * vProductRetry.
     */
    public final ViewRetryBinding vProductRetry;
    public final RecyclerView rvProductImages;
    public final TextView tvProductName;
    public final TextView tvProductArticle;
    public final TextView tvProductManufacturer;
    public final TextView tvProductPrice;
    public final TextView tvProductQuantity;
    public final TextView tvProductDescription;
    public final TextView tvProductOffersHeader;
    public final RecyclerView rvProductOffers;
    public final Button btnProductAllOffers;
    public final Button btnProductInventories;
    public final Button btnProductOpenOnSite;

    /**
     * Parameters follow the field order; several share the type TextView, so swapping two
     * arguments compiles and silently crosses the fields.
     */
    public FragmentProductBinding(LinearLayout rootView, ItemLoadingBinding vProductProgress, ViewRetryBinding vProductRetry, RecyclerView rvProductImages, TextView tvProductName, TextView tvProductArticle, TextView tvProductManufacturer, TextView tvProductPrice, TextView tvProductQuantity, TextView tvProductDescription, TextView tvProductOffersHeader, RecyclerView rvProductOffers, Button btnProductAllOffers, Button btnProductInventories, Button btnProductOpenOnSite) {
        this.rootView = rootView;
        this.vProductProgress = vProductProgress;
        this.vProductRetry = vProductRetry;
        this.rvProductImages = rvProductImages;
        this.tvProductName = tvProductName;
        this.tvProductArticle = tvProductArticle;
        this.tvProductManufacturer = tvProductManufacturer;
        this.tvProductPrice = tvProductPrice;
        this.tvProductQuantity = tvProductQuantity;
        this.tvProductDescription = tvProductDescription;
        this.tvProductOffersHeader = tvProductOffersHeader;
        this.rvProductOffers = rvProductOffers;
        this.btnProductAllOffers = btnProductAllOffers;
        this.btnProductInventories = btnProductInventories;
        this.btnProductOpenOnSite = btnProductOpenOnSite;
    }

    /**
     * Returns the LinearLayout root; the included layouts are reached through the nested binding
     * fields instead.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentProductBinding inflate(LayoutInflater inflater) {
        // Equivalent to passing a null parent and false.
        return inflate(inflater, null, false);
    }

    public static FragmentProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passes a parent for layout params but never attaches; the caller adds the root itself.
        return inflate(inflater, parent, false);
    }

    public static FragmentProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView below; when it is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentProductBinding bind(View rootView) {
        // Set before each lookup; after a break it holds the missing ID for the message at the
        // end.
        int id;
        missingId: {
            id = R.id.vProductProgress;
            // Kept as a plain View first, because the null check must happen before the view is
            // handed to the nested bind.
            View vProductProgressView = ViewBindings.findChildViewById(rootView, id);
            if (vProductProgressView == null) {
                break missingId;
            }
            // Runs only for a non-null view, so ItemLoadingBinding.bind is never given null from
            // here.
            ItemLoadingBinding vProductProgress = ItemLoadingBinding.bind(vProductProgressView);

            id = R.id.vProductRetry;
            View vProductRetryView = ViewBindings.findChildViewById(rootView, id);
            if (vProductRetryView == null) {
                break missingId;
            }
            // Same pattern: wrap only after the null check has passed.
            ViewRetryBinding vProductRetry = ViewRetryBinding.bind(vProductRetryView);

            id = R.id.rvProductImages;
            // From here on each view is cast to its field type; a view of another type under this
            // ID throws ClassCastException, not the NullPointerException below.
            RecyclerView rvProductImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProductImages == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tvProductArticle;
            TextView tvProductArticle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductArticle == null) {
                break missingId;
            }

            id = R.id.tvProductManufacturer;
            TextView tvProductManufacturer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductManufacturer == null) {
                break missingId;
            }

            id = R.id.tvProductPrice;
            TextView tvProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tvProductQuantity;
            TextView tvProductQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductQuantity == null) {
                break missingId;
            }

            id = R.id.tvProductDescription;
            TextView tvProductDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductDescription == null) {
                break missingId;
            }

            id = R.id.tvProductOffersHeader;
            TextView tvProductOffersHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProductOffersHeader == null) {
                break missingId;
            }

            id = R.id.rvProductOffers;
            RecyclerView rvProductOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProductOffers == null) {
                break missingId;
            }

            id = R.id.btnProductAllOffers;
            Button btnProductAllOffers = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnProductAllOffers == null) {
                break missingId;
            }

            id = R.id.btnProductInventories;
            Button btnProductInventories = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnProductInventories == null) {
                break missingId;
            }

            id = R.id.btnProductOpenOnSite;
            // Last lookup; a layout missing both btnProductOpenOnSite and vProductProgress reports
            // vProductProgress, since that one is checked first.
            Button btnProductOpenOnSite = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnProductOpenOnSite == null) {
                break missingId;
            }

            // Reached only when every lookup found a view, so no field of this instance is null.
            return new FragmentProductBinding((LinearLayout) rootView, vProductProgress, vProductRetry, rvProductImages, tvProductName, tvProductArticle, tvProductManufacturer, tvProductPrice, tvProductQuantity, tvProductDescription, tvProductOffersHeader, rvProductOffers, btnProductAllOffers, btnProductInventories, btnProductOpenOnSite);
        }
        // Only a break out of the labelled block reaches this line; getResourceName gives the
        // package:type/name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
