package com.telravia.mobile.features.banners.presentation.yearresults.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Final references to the onboarding dialog views. There are two exit-style buttons: a
 * MaterialButton for close and a plain Button for the news exit.
 */
public final class DialogYearResultsOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnClose;
    public final Button btnNewsExit;
    public final ImageView ivNewsIcon;
    public final TextView tvNewsDescription;
    public final TextView tvNewsTitle;

    /**
     * The two TextView arguments are bound by position, description first and title second, so
     * swapping them at a call site swaps the texts without any compile error.
     */
    public DialogYearResultsOnboardingBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, Button button, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.btnClose = materialButton;
        this.btnNewsExit = button;
        this.ivNewsIcon = imageView;
        this.tvNewsDescription = textView;
        this.tvNewsTitle = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
