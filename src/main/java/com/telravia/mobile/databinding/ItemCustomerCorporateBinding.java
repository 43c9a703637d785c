/*
 * Holds the views of one corporate customer row: two card references, a progress bar and five
 * TextViews for the total, company name, contact name, creation time and customer name. Only a
 * constructor and getRoot exist, so there is no lookup or missing-view check here, and the caller
 * provides every view.
 */
package com.telravia.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * A row of the corporate customer list (item_customer_corporate); CustomerCorporateAdapter looks its views up, and the card is both the root and clientCard.
 */
public final class ItemCustomerCorporateBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final MaterialCardView clientCard;
    /**
     * The row's ProgressBar; stored as passed, with no visibility set here.
     */
    public final ProgressBar pbCustomerLoading;
    public final TextView tvAllSumm;
    public final TextView tvCompanyNameText;
    public final TextView tvContactNameText;
    public final TextView tvCreatedAt;
    public final TextView tvCustomerName;

    public ItemCustomerCorporateBinding(MaterialCardView rootView, MaterialCardView clientCard, ProgressBar pbCustomerLoading, TextView tvAllSumm, TextView tvCompanyNameText, TextView tvContactNameText, TextView tvCreatedAt, TextView tvCustomerName) {
        this.rootView = rootView;
        this.clientCard = clientCard;
        this.pbCustomerLoading = pbCustomerLoading;
        this.tvAllSumm = tvAllSumm;
        this.tvCompanyNameText = tvCompanyNameText;
        this.tvContactNameText = tvContactNameText;
        this.tvCreatedAt = tvCreatedAt;
        this.tvCustomerName = tvCustomerName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
