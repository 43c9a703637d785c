/*
 * Binds a row layout holding four TextViews (tvCommTitle, tvCommDate, tvCommRecipient, tvCommText)
 * under a LinearLayout root. All inflate overloads end in one that inflates the layout, optionally
 * attaches it and calls bind. bind checks the four children in a fixed order and either returns a
 * fully filled holder or throws NullPointerException naming the first id it could not find.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telravia.mobile.R;

/**
 * A row of an order's communication list: title, date, recipient and text (item_communication).
 */
public final class ItemCommunicationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvCommTitle;
    public final TextView tvCommDate;
    public final TextView tvCommRecipient;
    public final TextView tvCommText;

    public ItemCommunicationBinding(LinearLayout rootView, TextView tvCommTitle, TextView tvCommDate, TextView tvCommRecipient, TextView tvCommText) {
        this.rootView = rootView;
        this.tvCommTitle = tvCommTitle;
        this.tvCommDate = tvCommDate;
        this.tvCommRecipient = tvCommRecipient;
        this.tvCommText = tvCommText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCommunicationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCommunicationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * attachToParent true adds the root to parent after inflation and so needs a non-null parent.
     * With false, the root comes back detached, and its layout params still come from parent if
     * one was given.
     */
    public static ItemCommunicationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_communication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemCommunicationBinding bind(View rootView) {
        // Set before each lookup, so that after a break it still holds the id of the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.tvCommTitle;
            TextView tvCommTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCommTitle == null) {
                break missingId;
            }
            id = R.id.tvCommDate;
            TextView tvCommDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCommDate == null) {
                break missingId;
            }
            id = R.id.tvCommRecipient;
            TextView tvCommRecipient = ViewBindings.findChildViewById(rootView, id);
            if (tvCommRecipient == null) {
                break missingId;
            }
            id = R.id.tvCommText;
            TextView tvCommText = ViewBindings.findChildViewById(rootView, id);
            if (tvCommText == null) {
                break missingId;
            }
            // This is reached only when all four lookups succeeded. The LinearLayout cast is the
            // last check on the root.
            return new ItemCommunicationBinding((LinearLayout) rootView, tvCommTitle, tvCommDate, tvCommRecipient, tvCommText);
        }
        // Example: a layout lacking tvCommRecipient passes the title and date checks, then breaks
        // with id equal to R.id.tvCommRecipient. The message ends with id/tvCommRecipient.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
