/*
 * Holds the views of one promo page, rooted in a ScrollView: two tag images, two lists and several
 * header and subheader text views. Every reference is final and comes straight from the
 * constructor, since no inflate or bind method exists here.
 */
package com.telravia.mobile.features.banners.presentation.v11.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class V11PromoPageBinding implements ViewBinding {
    /**
     * getRoot returns this ScrollView, so the whole page scrolls as one unit.
     */
    public final ScrollView rootView;
    public final ImageView ivAvailableTag;
    public final ImageView ivAvailableTagSoon;
    /**
     * rv1 and rv2 are separate RecyclerViews, and each one needs its own adapter set by the
     * caller.
     */
    public final RecyclerView rv1;
    public final RecyclerView rv2;
    public final AppCompatTextView tvHeader;
    public final AppCompatTextView tvSubHeader1Body1;
    public final AppCompatTextView tvSubHeader1H6;
    public final AppCompatTextView tvSubHeader2H6;
    public final AppCompatTextView tvSubHeader2Subtitle1;
    public final AppCompatTextView tvSubHeader3Body1;

    /**
     * The constructor copies eleven references as given, so a null argument is stored without any
     * error.
     */
    public V11PromoPageBinding(ScrollView rootView, ImageView ivAvailableTag, ImageView ivAvailableTagSoon, RecyclerView rv1, RecyclerView rv2, AppCompatTextView tvHeader, AppCompatTextView tvSubHeader1Body1, AppCompatTextView tvSubHeader1H6, AppCompatTextView tvSubHeader2H6, AppCompatTextView tvSubHeader2Subtitle1, AppCompatTextView tvSubHeader3Body1) {
        this.rootView = rootView;
        this.ivAvailableTag = ivAvailableTag;
        this.ivAvailableTagSoon = ivAvailableTagSoon;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.tvHeader = tvHeader;
        this.tvSubHeader1Body1 = tvSubHeader1Body1;
        this.tvSubHeader1H6 = tvSubHeader1H6;
        this.tvSubHeader2H6 = tvSubHeader2H6;
        this.tvSubHeader2Subtitle1 = tvSubHeader2Subtitle1;
        this.tvSubHeader3Body1 = tvSubHeader3Body1;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
