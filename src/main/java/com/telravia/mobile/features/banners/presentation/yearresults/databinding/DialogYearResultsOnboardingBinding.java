/*
 * Wraps the onboarding dialog's views: a close button, an exit button, an icon and two text views
 * under a ConstraintLayout root. Only bind creates it, and it works from a view that is already
 * inflated, so the caller inflates the layout first; getRoot returns that same root.
 */
package com.telravia.mobile.features.banners.presentation.yearresults.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.telravia.mobile.features.banners.presentation.common.R;

public final class DialogYearResultsOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnClose;
    public final Button btnNewsExit;
    public final ImageView ivNewsIcon;
    public final TextView tvNewsDescription;
    public final TextView tvNewsTitle;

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

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogYearResultsOnboardingBinding bind(View rootView) {
        int id;
        // The labeled block gives every lookup one shared exit: a break skips the return and lands
        // at the throw, with id still holding the id just tried. For example, if btnClose and
        // btnNewsExit are found but ivNewsIcon is not, id is R.id.ivNewsIcon when the message is
        // built.
        missingId: {
            id = R.id.btnClose;
            MaterialButton btnClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnNewsExit;
            Button btnNewsExit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnNewsExit == null) {
                break missingId;
            }
            id = R.id.ivNewsIcon;
            ImageView ivNewsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNewsIcon == null) {
                break missingId;
            }
            id = R.id.tvNewsDescription;
            TextView tvNewsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsDescription == null) {
                break missingId;
            }
            id = R.id.tvNewsTitle;
            TextView tvNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }
            // This line is reached only when all five lookups succeed; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogYearResultsOnboardingBinding((ConstraintLayout) rootView, btnClose, btnNewsExit, ivNewsIcon, tvNewsDescription, tvNewsTitle);
        }
        // getResourceName turns the numeric id back into its resource name for the message, and it
        // throws Resources.NotFoundException itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
