/*
 * Inflates the subscription info layout and binds its close button and two help text views,
 * checking them in order and throwing a NullPointerException that names the first one missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.telravia.mobile.R;

public final class FragmentSubscriptionInfoBinding implements ViewBinding {
    public final Button btnClose;
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvHelpBodyStart;
    public final AppCompatTextView tvHelpTitle;

    public FragmentSubscriptionInfoBinding(ConstraintLayout constraintLayout, Button button, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.btnClose = button;
        this.tvHelpBodyStart = appCompatTextView;
        this.tvHelpTitle = appCompatTextView2;
    }

    public static FragmentSubscriptionInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_subscription_info, viewGroup, false);
        // i follows the lookup in progress so the throw at the end names the view that came back
        // null; with btnClose found but tvHelpBodyStart missing, i is tvHelpBodyStart's id.
        int i = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btnClose);
        if (button != null) {
            // The root is cast only after btnClose is found, so a missing btnClose is reported as
            // a missing view even if the root has another type.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.tvHelpBodyStart;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvHelpBodyStart);
            if (appCompatTextView != null) {
                i = R.id.tvHelpTitle;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvHelpTitle);
                if (appCompatTextView2 != null) {
                    // The constructor does no null checks; this path is what guarantees that all
                    // four fields are non-null.
                    return new FragmentSubscriptionInfoBinding(constraintLayout, button, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
