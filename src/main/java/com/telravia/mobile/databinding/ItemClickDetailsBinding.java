/*
 * Binds the click details item layout, a ConstraintLayout root holding two TextViews,
 * tvClicksCounter and tvUrl. Three inflate overloads narrow down to one that inflates the layout
 * and optionally attaches it. bind then confirms both TextViews exist before creating the holder.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_click_details.xml.
 */
public final class ItemClickDetailsBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView tvClicksCounter;
    public final TextView tvUrl;

    public ItemClickDetailsBinding(ConstraintLayout rootView, TextView tvClicksCounter, TextView tvUrl) {
        this.rootView = rootView;
        this.tvClicksCounter = tvClicksCounter;
        this.tvUrl = tvUrl;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemClickDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemClickDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * parent lends its layout params to the inflated root. The root is added to parent only when
     * attachToParent is true, which then requires parent to be non-null.
     */
    public static ItemClickDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_click_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemClickDetailsBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        id = R.id.tvClicksCounter;
        TextView tvClicksCounter = ViewBindings.findChildViewById(rootView, id);
        if (tvClicksCounter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This is reached only when tvClicksCounter was found. id now points at tvUrl, so a
        // missing tvUrl view is reported under its own name.
        id = R.id.tvUrl;
        TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
        if (tvUrl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The ConstraintLayout cast assumes the layout's root element has that class; otherwise
        // ClassCastException is thrown here.
        return new ItemClickDetailsBinding((ConstraintLayout) rootView, tvClicksCounter, tvUrl);
    }
}
