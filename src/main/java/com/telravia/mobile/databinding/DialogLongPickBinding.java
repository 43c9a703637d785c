/*
 * Binds dialog_long_pick: a LinearLayout root with a back button, a title, a divider image and
 * three LinearLayout containers for actions, a custom header and a custom footer. inflate builds
 * the layout unattached, attaches it when asked and passes the root to bind. bind looks up all six
 * children and throws a NullPointerException naming the first absent one. The binding only holds
 * the containers; filling them is up to the code that uses it.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class DialogLongPickBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnLongPickBack;
    public final ImageView ivLongPickDivider;
    public final LinearLayout llLongPickActions;
    public final LinearLayout llLongPickCustomFooter;
    public final LinearLayout llLongPickCustomHeader;
    public final TextView tvLongPickTitle;

    /**
     * Takes the views as given with no null checks; only bind makes sure each one exists.
     */
    public DialogLongPickBinding(LinearLayout rootView, Button btnLongPickBack, ImageView ivLongPickDivider, LinearLayout llLongPickActions, LinearLayout llLongPickCustomFooter, LinearLayout llLongPickCustomHeader, TextView tvLongPickTitle) {
        this.rootView = rootView;
        this.btnLongPickBack = btnLongPickBack;
        this.ivLongPickDivider = ivLongPickDivider;
        this.llLongPickActions = llLongPickActions;
        this.llLongPickCustomFooter = llLongPickCustomFooter;
        this.llLongPickCustomHeader = llLongPickCustomHeader;
        this.tvLongPickTitle = tvLongPickTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the layout file are not applied.
     */
    public static DialogLongPickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must not be null; the returned binding's root is the
     * inflated layout, never the parent.
     */
    public static DialogLongPickBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_long_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static DialogLongPickBinding bind(View rootView) {
        // Reassigned before each lookup so the failure path can name whichever id was tried last.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id. If both ivLongPickDivider and
            // tvLongPickTitle are absent, the message names ivLongPickDivider and the later check
            // never runs.
            id = R.id.btnLongPickBack;
            Button btnLongPickBack = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLongPickBack == null) {
                break missingId;
            }

            id = R.id.ivLongPickDivider;
            ImageView ivLongPickDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLongPickDivider == null) {
                break missingId;
            }

            id = R.id.llLongPickActions;
            LinearLayout llLongPickActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLongPickActions == null) {
                break missingId;
            }

            id = R.id.llLongPickCustomFooter;
            LinearLayout llLongPickCustomFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLongPickCustomFooter == null) {
                break missingId;
            }

            id = R.id.llLongPickCustomHeader;
            LinearLayout llLongPickCustomHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLongPickCustomHeader == null) {
                break missingId;
            }

            id = R.id.tvLongPickTitle;
            TextView tvLongPickTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLongPickTitle == null) {
                break missingId;
            }

            // Reached only when all six views exist; the root must be a LinearLayout or this cast
            // throws a ClassCastException.
            return new DialogLongPickBinding((LinearLayout) rootView, btnLongPickBack, ivLongPickDivider, llLongPickActions, llLongPickCustomFooter, llLongPickCustomHeader, tvLongPickTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
