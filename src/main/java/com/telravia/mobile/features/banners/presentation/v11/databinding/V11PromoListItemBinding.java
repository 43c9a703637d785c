/*
 * Holds the views of one promo list item: the root, a number element, a text view and a point
 * frame.
 */
package com.telravia.mobile.features.banners.presentation.v11.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.databinding.MergeHeaderButtonViewBinding;

public final class V11PromoListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * tvNum holds a MergeHeaderButtonViewBinding, a nested binding object rather than a view, so
     * its views are reached through that object.
     */
    public final MergeHeaderButtonViewBinding tvNum;
    public final AppCompatTextView tvText;
    public final FrameLayout vPoint;

    /**
     * The constructor assigns the arguments directly and checks none of them.
     */
    public V11PromoListItemBinding(ConstraintLayout rootView, MergeHeaderButtonViewBinding tvNum, AppCompatTextView tvText, FrameLayout vPoint) {
        this.rootView = rootView;
        this.tvNum = tvNum;
        this.tvText = tvText;
        this.vPoint = vPoint;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
