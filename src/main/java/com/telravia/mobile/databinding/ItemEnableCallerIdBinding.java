/*
 * Binds a ConstraintLayout from item_enable_caller_id holding two buttons, an image and two
 * TextViews, and checks that two more image views exist. The one- and two-argument inflate
 * overloads delegate with attach false to the three-argument one. That one inflates detached,
 * optionally adds the root to the parent, and calls bind. bind looks the views up one at a time
 * and throws at the first absent id rather than jumping to a shared throw, so a returned binding
 * always has all five fields set.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_enable_caller_id.xml.
 */
public final class ItemEnableCallerIdBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final Button btnEnableCallerIdExecute;
    public final Button btnEnableCallerIdSkip;
    public final ImageView ivEnableCallerId;
    public final TextView tvEnableCallerIdSubtitle;
    public final TextView tvEnableCallerIdTitle;

    public ItemEnableCallerIdBinding(ConstraintLayout rootView, Button btnEnableCallerIdExecute, Button btnEnableCallerIdSkip, ImageView ivEnableCallerId, TextView tvEnableCallerIdSubtitle, TextView tvEnableCallerIdTitle) {
        this.rootView = rootView;
        this.btnEnableCallerIdExecute = btnEnableCallerIdExecute;
        this.btnEnableCallerIdSkip = btnEnableCallerIdSkip;
        this.ivEnableCallerId = ivEnableCallerId;
        this.tvEnableCallerIdSubtitle = tvEnableCallerIdSubtitle;
        this.tvEnableCallerIdTitle = tvEnableCallerIdTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returned as ConstraintLayout, narrower than the View in the interface, so callers get
        // the layout type without a cast.
        return rootView;
    }

    public static ItemEnableCallerIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params for the root; the root is returned unattached.
     */
    public static ItemEnableCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemEnableCallerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the root is added at most once, by the addView below;
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_enable_caller_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEnableCallerIdBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        // Lookups run in this fixed order, so when several views are absent only the first is
        // reported; with the skip button and the title both absent, the message names
        // btn_enable_caller_id_skip.
        id = R.id.btn_enable_caller_id_execute;
        Button btnEnableCallerIdExecute = ViewBindings.findChildViewById(rootView, id);
        if (btnEnableCallerIdExecute == null) {
            // getResourceName gives the full name in the form package:id/entry, so the message
            // identifies the view without a numeric id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.btn_enable_caller_id_skip;
        Button btnEnableCallerIdSkip = ViewBindings.findChildViewById(rootView, id);
        if (btnEnableCallerIdSkip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_enable_caller_id;
        ImageView ivEnableCallerId = ViewBindings.findChildViewById(rootView, id);
        if (ivEnableCallerId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The two layer images must be present, but the binding does not keep them.
        id = R.id.iv_enable_caller_id_layer_1;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.iv_enable_caller_id_layer_2;
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_enable_caller_id_subtitle;
        TextView tvEnableCallerIdSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (tvEnableCallerIdSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tv_enable_caller_id_title;
        TextView tvEnableCallerIdTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvEnableCallerIdTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all seven lookups pass; the cast fails with ClassCastException if
        // rootView is not a ConstraintLayout.
        return new ItemEnableCallerIdBinding((ConstraintLayout) rootView, btnEnableCallerIdExecute, btnEnableCallerIdSkip, ivEnableCallerId, tvEnableCallerIdSubtitle, tvEnableCallerIdTitle);
    }
}
