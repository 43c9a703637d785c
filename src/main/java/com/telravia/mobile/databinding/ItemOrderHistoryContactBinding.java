/*
 * Wraps an inflated item_order_history_contact layout, giving typed access to a LinearLayout root
 * and three TextViews for a title and the old and new contact. The three inflate overloads all end
 * in the three-argument one, which inflates, attaches if asked and calls bind. bind verifies that
 * every child exists before the constructor runs, so a binding returned by bind never has a null
 * field.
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

public final class ItemOrderHistoryContactBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvNewContact;
    public final TextView tvOldContact;
    public final TextView tvTitle;

    public ItemOrderHistoryContactBinding(LinearLayout rootView, TextView tvNewContact, TextView tvOldContact, TextView tvTitle) {
        this.rootView = rootView;
        this.tvNewContact = tvNewContact;
        this.tvOldContact = tvOldContact;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemOrderHistoryContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same as passing attachToParent false: the parent only supplies layout params and attaching
     * the root is left to the caller.
     */
    public static ItemOrderHistoryContactBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemOrderHistoryContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_history_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static ItemOrderHistoryContactBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup so that, after a break, it names the view that was
        // missing; if only tvOldContact is absent, tvNewContact has been found and the message
        // names tvOldContact.
        missingId: {
            id = R.id.tvNewContact;
            TextView tvNewContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewContact == null) {
                break missingId;
            }

            id = R.id.tvOldContact;
            TextView tvOldContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOldContact == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemOrderHistoryContactBinding((LinearLayout) rootView, tvNewContact, tvOldContact, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
