/*
 * Holds the views of a contact card: the root card, an ImageView, and four TextViews for creation
 * time, mail, name and phone. Only a constructor and getRoot are defined, so the caller supplies
 * all views already found.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * A contact person card of a corporate customer (item_customer_contact_horizontal); HorizontalCustomerContactAdapter looks its views up.
 */
public final class ItemCustomerContactHorizontalBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final ImageView llIsMain;
    public final TextView tvCreatedAt;
    public final TextView tvMail;
    public final TextView tvName;
    public final TextView tvPhone;

    public ItemCustomerContactHorizontalBinding(MaterialCardView rootView, ImageView llIsMain, TextView tvCreatedAt, TextView tvMail, TextView tvName, TextView tvPhone) {
        this.rootView = rootView;
        this.llIsMain = llIsMain;
        this.tvCreatedAt = tvCreatedAt;
        this.tvMail = tvMail;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    /**
     * Returns the card typed as View, not MaterialCardView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
