/*
 * Holds the views of one customer row: the root card, an inner LinearLayout, a ProgressBar, a
 * LinearLayout holder, a name TextView, a nested tag binding and an avatar. It has only a
 * constructor and getRoot, so whoever builds it must supply every view.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;

/**
 * A row of the customer list (item_customer); CustomerAdapter looks its views up.
 */
public final class ItemCustomerBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final LinearLayout customerCard;
    public final ProgressBar customerLoading;
    public final LinearLayout llDynamicPropertiesHolder;
    public final TextView tvCustomerListName;
    /**
     * Typed as another binding class, not a View, so the row's tag is held as a whole binding
     * object.
     */
    public final ViewTagSmallBinding vCustomerListAttachedTag;
    public final CustomerAvatar vCustomerListAvatar;

    public ItemCustomerBinding(MaterialCardView rootView, LinearLayout customerCard, ProgressBar customerLoading, LinearLayout llDynamicPropertiesHolder, TextView tvCustomerListName, ViewTagSmallBinding vCustomerListAttachedTag, CustomerAvatar vCustomerListAvatar) {
        this.rootView = rootView;
        this.customerCard = customerCard;
        this.customerLoading = customerLoading;
        this.llDynamicPropertiesHolder = llDynamicPropertiesHolder;
        this.tvCustomerListName = tvCustomerListName;
        this.vCustomerListAttachedTag = vCustomerListAttachedTag;
        this.vCustomerListAvatar = vCustomerListAvatar;
    }

    /**
     * Returns the card passed as rootView, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
