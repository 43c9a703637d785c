/*
 * Holds the views of one duplicate row: the root card, a CustomerAvatar, two AppCompatTextViews
 * for name and registration date, and two DuplicateTextViews for email and phone. There is no
 * inflate or bind here, so every view is supplied by the caller of the constructor, which stores
 * them unchanged.
 */
package com.telravia.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.presentation.app.view.avatar.CustomerAvatar;
import com.telravia.mobile.presentation.app.view.duplicates.DuplicateTextView;

/**
 * Binding of item_duplicate, a possible duplicate of the customer being saved (its views are
 * looked up by DuplicateViewBinder.createBinding).
 */
public final class ItemDuplicateBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final CustomerAvatar ivAvatar;
    public final AppCompatTextView tvCustomerName;
    /**
     * Email and phone use DuplicateTextView rather than AppCompatTextView, so only these two
     * fields require that view type.
     */
    public final DuplicateTextView tvEmail;
    public final DuplicateTextView tvPhone;
    public final AppCompatTextView tvRegistrationDate;

    public ItemDuplicateBinding(MaterialCardView rootView, CustomerAvatar ivAvatar, AppCompatTextView tvCustomerName,
            DuplicateTextView tvEmail, DuplicateTextView tvPhone, AppCompatTextView tvRegistrationDate) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvCustomerName = tvCustomerName;
        this.tvEmail = tvEmail;
        this.tvPhone = tvPhone;
        this.tvRegistrationDate = tvRegistrationDate;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }
}
