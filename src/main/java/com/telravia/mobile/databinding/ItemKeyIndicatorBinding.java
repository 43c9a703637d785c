/*
 * Binds a key indicator card to its label and value text views. The inflate overloads all end in
 * bind, which finds both views below the card root and returns them with the root, or throws when
 * either is missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.telravia.mobile.R;

/**
 * One key figure of a customer card: its label over its value (item_key_indicator).
 */
public final class ItemKeyIndicatorBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView tvKeyIndicatorLabel;
    public final TextView tvKeyIndicatorValue;

    public ItemKeyIndicatorBinding(MaterialCardView rootView, TextView tvKeyIndicatorLabel, TextView tvKeyIndicatorValue) {
        this.rootView = rootView;
        this.tvKeyIndicatorLabel = tvKeyIndicatorLabel;
        this.tvKeyIndicatorValue = tvKeyIndicatorValue;
    }

    /**
     * The declared return type is View rather than MaterialCardView, so callers that need card
     * methods must use the public rootView field or cast.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemKeyIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params here. Since attachToParent is false, the row is not
     * added and a null parent is allowed.
     */
    public static ItemKeyIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemKeyIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_key_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemKeyIndicatorBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvKeyIndicatorLabel;
            // No explicit cast is written: findChildViewById is generic, and its result is cast to
            // TextView at this assignment. A view of another type under this ID therefore throws
            // ClassCastException.
            TextView tvKeyIndicatorLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyIndicatorLabel == null) {
                break missingId;
            }
            id = R.id.tvKeyIndicatorValue;
            TextView tvKeyIndicatorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyIndicatorValue == null) {
                break missingId;
            }
            return new ItemKeyIndicatorBinding((MaterialCardView) rootView, tvKeyIndicatorLabel, tvKeyIndicatorValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
