/*
 * Binds the dialog_onboarding layout from the banners common resources: a LinearLayout root with
 * an icon, a title, a description, a close button and an exit view. inflate(inflater) calls the
 * three-argument overload with no parent. That overload inflates, attaches only on request and
 * calls bind. bind looks the five views up inside a labeled block and breaks out at the first
 * missing one to a throw that names its id.
 */
package com.telravia.mobile.features.banners.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.features.banners.presentation.common.R;

/**
 * The onboarding dialog: an icon, a title, a description, a close button and the exit button.
 */
public final class DialogOnboardingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnClose;
    /**
     * Typed as TextView, not Button, and looked up with a TextView cast, so any TextView, Button
     * included, with this id satisfies bind.
     */
    public final TextView btnNewsExit;
    public final ImageView ivNewsIcon;
    public final TextView tvNewsDescription;
    public final TextView tvNewsTitle;

    public DialogOnboardingBinding(LinearLayout rootView, Button btnClose, TextView btnNewsExit, ImageView ivNewsIcon, TextView tvNewsDescription, TextView tvNewsTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnNewsExit = btnNewsExit;
        this.ivNewsIcon = ivNewsIcon;
        this.tvNewsDescription = tvNewsDescription;
        this.tvNewsTitle = tvNewsTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The addView below runs for attachToParent true, and
        // then a null parent throws.
        View root = inflater.inflate(R.layout.dialog_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogOnboardingBinding bind(View rootView) {
        int id;
        // Every lookup sits in this block, and leaving it other than by the return happens only
        // through break. The code after it is therefore the single failure path.
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnNewsExit;
            // Example: btnClose found, btnNewsExit missing; id is R.id.btnNewsExit at the break
            // and the message names it. The icon, description and title are not searched.
            TextView btnNewsExit = (TextView) ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all five views are non-null. The LinearLayout cast throws a
            // ClassCastException for a root of another type.
            return new DialogOnboardingBinding((LinearLayout) rootView, btnClose, btnNewsExit, ivNewsIcon, tvNewsDescription, tvNewsTitle);
        }
        // getResourceName turns the int id into its package:type/name text, so the exception names
        // the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
