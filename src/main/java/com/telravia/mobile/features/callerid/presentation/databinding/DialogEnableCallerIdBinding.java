/*
 * Gives typed access to the dialog_enable_caller_id layout: a button, a progress bar and a
 * ViewPager2 under a LinearLayout root. Every inflate overload ends in the three-argument one,
 * which inflates without attaching, optionally adds the root to the parent and then calls bind.
 * bind can also be used on a root inflated elsewhere. The finished binding exposes the views as
 * public final fields, set once in the constructor.
 */
package com.telravia.mobile.features.callerid.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.telravia.mobile.R;

/**
 * View binding of dialog_enable_caller_id.xml.
 */
public final class DialogEnableCallerIdBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final Button btnEnableCallerIdUp;
    public final ProgressBar lpiEnableCallerId;
    public final ViewPager2 vpEnableCallerId;

    public DialogEnableCallerIdBinding(LinearLayout rootView, Button btnEnableCallerIdUp, ProgressBar lpiEnableCallerId, ViewPager2 vpEnableCallerId) {
        this.rootView = rootView;
        this.btnEnableCallerIdUp = btnEnableCallerIdUp;
        this.lpiEnableCallerId = lpiEnableCallerId;
        this.vpEnableCallerId = vpEnableCallerId;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogEnableCallerIdBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout parameters; attachToParent is
        // false, so the null parent is never touched.
        return inflate(inflater, null, false);
    }

    public static DialogEnableCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static DialogEnableCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_enable_caller_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the three ids in the order button, progress bar, pager and throws for the first one
     * that is absent. For example, if the pager is missing but the other two are present, the
     * message names the pager's resource in the form package:id/vpEnableCallerId.
     */
    public static DialogEnableCallerIdBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.btnEnableCallerIdUp;
        Button btnEnableCallerIdUp = ViewBindings.findChildViewById(rootView, id);
        if (btnEnableCallerIdUp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.lpiEnableCallerId;
        ProgressBar lpiEnableCallerId = ViewBindings.findChildViewById(rootView, id);
        if (lpiEnableCallerId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.vpEnableCallerId;
        ViewPager2 vpEnableCallerId = ViewBindings.findChildViewById(rootView, id);
        if (vpEnableCallerId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all three lookups returned non-null views.
        return new DialogEnableCallerIdBinding((LinearLayout) rootView, btnEnableCallerIdUp, lpiEnableCallerId, vpEnableCallerId);
    }
}
