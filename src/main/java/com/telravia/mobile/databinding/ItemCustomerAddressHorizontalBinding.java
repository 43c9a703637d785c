/*
 * Binds an address card: the root card, an ImageView and two TextViews from
 * item_customer_address_horizontal. inflate(inflater) delegates with a null parent and no attach;
 * the three-argument inflate inflates detached, optionally adds the root, and calls bind. bind
 * resolves the three children by id and either returns a binding with all fields non-null or
 * throws.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/** An address card of a corporate customer (item_customer_address_horizontal). */
public final class ItemCustomerAddressHorizontalBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView ivIsMain;
    public final TextView tvAddressName;
    public final TextView tvAddressText;

    public ItemCustomerAddressHorizontalBinding(MaterialCardView rootView, ImageView ivIsMain, TextView tvAddressName, TextView tvAddressText) {
        this.rootView = rootView;
        this.ivIsMain = ivIsMain;
        this.tvAddressName = tvAddressName;
        this.tvAddressText = tvAddressText;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemCustomerAddressHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCustomerAddressHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params for that parent
        // without attaching it; the addView below attaches it only on request.
        View root = inflater.inflate(R.layout.item_customer_address_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemCustomerAddressHorizontalBinding bind(View rootView) {
        // Overwritten before each lookup, so the shared throw after the labeled block reports
        // whichever id failed; with tvAddressName absent, ivIsMain is found, id becomes
        // tvAddressName, and the break reports it.
        int id;
        missingId: {
            id = R.id.ivIsMain;
            ImageView ivIsMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIsMain == null) {
                break missingId;
            }

            id = R.id.tvAddressName;
            TextView tvAddressName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressName == null) {
                break missingId;
            }

            id = R.id.tvAddressText;
            TextView tvAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast fails with ClassCastException
            // if rootView is not a MaterialCardView.
            return new ItemCustomerAddressHorizontalBinding((MaterialCardView) rootView, ivIsMain, tvAddressName, tvAddressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
