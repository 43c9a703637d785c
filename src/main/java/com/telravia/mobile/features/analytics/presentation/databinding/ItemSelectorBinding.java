/*
 * Binds the item_selector layout: a ConstraintLayout root with a title, a description and an
 * arrow. The shorter inflate overloads call the three-argument one, which inflates the layout and
 * passes its root to bind. bind checks the arrow, then the description, then the title. It throws
 * a NullPointerException named after the first missing id.
 */
package com.telravia.mobile.features.analytics.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * View binding of item_selector.xml.
 */
public final class ItemSelectorBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final TextView tvSelectorDescription;
    public final TextView tvSelectorTitle;

    public ItemSelectorBinding(ConstraintLayout rootView, TextView tvSelectorDescription, TextView tvSelectorTitle) {
        this.rootView = rootView;
        this.tvSelectorDescription = tvSelectorDescription;
        this.tvSelectorTitle = tvSelectorTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent below only on request, and with attachToParent true a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.item_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectorBinding bind(View rootView) {
        // id names the view looked up last, so a missing view is named in the message.
        int id = 0;
        // The arrow must be present, but the binding does not keep it.
        id = R.id.ivSelectorArrow;
        // Because the arrow is checked first, a layout missing both the arrow and a text view
        // reports the arrow.
        if (ViewBindings.findChildViewById(rootView, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectorDescription;
        // Example: arrow found, description missing; id is R.id.tvSelectorDescription, so the
        // message names it and the title is not searched.
        TextView tvSelectorDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectorDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSelectorTitle;
        TextView tvSelectorTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectorTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Only the two text views get fields. The arrow stays inside the root but the binding
        // gives no handle to it.
        return new ItemSelectorBinding((ConstraintLayout) rootView, tvSelectorDescription, tvSelectorTitle);
    }
}
