/*
 * Holds the root frame and two text views of the final promo page; instances come only from the
 * constructor.
 */
package com.telravia.mobile.features.banners.presentation.v11.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class V11PromoLastPageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvSubHeader;

    /**
     * The constructor stores the given references as they are, without looking anything up or
     * checking for null.
     */
    public V11PromoLastPageBinding(FrameLayout rootView, AppCompatTextView tvHeader, AppCompatTextView tvSubHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.tvSubHeader = tvSubHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
