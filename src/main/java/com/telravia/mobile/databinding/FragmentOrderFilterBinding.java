/*
 * Binds the order filter layout. inflate creates R.layout.fragment_order_filter and passes its
 * root to bind, which finds the submit text view, a preview-settings button, a header include, a
 * holder LinearLayout and a progress bar, and keeps them in final fields. The header is wrapped in
 * its own ViewFiltersHeaderBinding during the lookup, so its inner views are bound as part of
 * binding this one.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentOrderFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as TextView, not Button, so only TextView members are reachable through this field
     * despite the btn prefix.
     */
    public final TextView btnOrderFilterSubmit;
    public final Button bttnToPreviewSettings;
    /**
     * This field is a nested binding built from the view with ID filtersHeader, not the view
     * itself.
     */
    public final ViewFiltersHeaderBinding filtersHeader;
    public final LinearLayout llFilterHolder;
    public final ProgressBar pbOrderFilterSubmit;

    public FragmentOrderFilterBinding(LinearLayout rootView, TextView btnOrderFilterSubmit, Button bttnToPreviewSettings, ViewFiltersHeaderBinding filtersHeader, LinearLayout llFilterHolder, ProgressBar pbOrderFilterSubmit) {
        this.rootView = rootView;
        this.btnOrderFilterSubmit = btnOrderFilterSubmit;
        this.bttnToPreviewSettings = bttnToPreviewSettings;
        this.filtersHeader = filtersHeader;
        this.llFilterHolder = llFilterHolder;
        this.pbOrderFilterSubmit = pbOrderFilterSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOrderFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root matching layout params without attaching it. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_order_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentOrderFilterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnOrderFilterSubmit;
            TextView btnOrderFilterSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOrderFilterSubmit == null) {
                break missingId;
            }

            id = R.id.bttnToPreviewSettings;
            Button bttnToPreviewSettings = (Button) ViewBindings.findChildViewById(rootView, id);
            if (bttnToPreviewSettings == null) {
                break missingId;
            }

            id = R.id.filtersHeader;
            // Kept as plain View because it is only handed to the nested binding below.
            View filtersHeader = ViewBindings.findChildViewById(rootView, id);
            if (filtersHeader == null) {
                break missingId;
            }
            // This runs before the later lookups. If the header's own bind fails, it fails before
            // llFilterHolder and pbOrderFilterSubmit are looked up, and its exception escapes
            // instead of the message below.
            ViewFiltersHeaderBinding binding_filtersHeader = ViewFiltersHeaderBinding.bind(filtersHeader);

            id = R.id.llFilterHolder;
            LinearLayout llFilterHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFilterHolder == null) {
                break missingId;
            }

            id = R.id.pbOrderFilterSubmit;
            ProgressBar pbOrderFilterSubmit = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbOrderFilterSubmit == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after all
            // lookups succeeded.
            return new FragmentOrderFilterBinding((LinearLayout) rootView, btnOrderFilterSubmit, bttnToPreviewSettings, binding_filtersHeader, llFilterHolder, pbOrderFilterSubmit);
        }
        // Reached only through a break; id then holds the ID of the first view that was not found,
        // e.g. R.id.llFilterHolder when the header bound but the holder is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
