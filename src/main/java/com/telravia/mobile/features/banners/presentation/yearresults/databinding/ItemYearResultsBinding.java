/*
 * Holds the views of one year-results item: a FrameLayout root with an action button, a shadow
 * frame, a background view, a scroll container, a feedback input field with its layout, and a
 * message text. There is no inflate or bind method, so an instance is built only through the
 * constructor, which stores each argument unchanged.
 */
package com.telravia.mobile.features.banners.presentation.yearresults.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telravia.mobile.presentation.app.view.button.AsyncButton;
import com.telravia.mobile.presentation.view.PromoBackgroundView;

public final class ItemYearResultsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AsyncButton btnAction;
    public final FrameLayout flShadow;
    public final PromoBackgroundView ivBackground;
    public final ScrollView svContainer;
    public final TextInputEditText tietFeedback;
    public final TextInputLayout tilFeedback;
    public final AppCompatTextView tvMessage;

    /**
     * Arguments are stored without null checks, so the caller must pass views already found in the
     * item layout; getRoot returns the frameLayout argument.
     */
    public ItemYearResultsBinding(FrameLayout frameLayout, AsyncButton asyncButton, FrameLayout frameLayout2, PromoBackgroundView promoBackgroundView, ScrollView scrollView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.btnAction = asyncButton;
        this.flShadow = frameLayout2;
        this.ivBackground = promoBackgroundView;
        this.svContainer = scrollView;
        this.tietFeedback = textInputEditText;
        this.tilFeedback = textInputLayout;
        this.tvMessage = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
