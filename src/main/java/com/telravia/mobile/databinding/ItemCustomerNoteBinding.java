/*
 * Binds a note card from item_customer_note: the root card and three TextViews. The one- and
 * two-argument inflate overloads delegate to the three-argument one with attach false. That one
 * inflates detached, optionally adds the root to the parent, and calls bind. bind finds the
 * TextViews in a fixed order and throws NullPointerException naming the first absent id, so a
 * returned binding never holds a null field.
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
 * A note row of a customer's notes: text, author and creation time (item_customer_note).
 */
public final class ItemCustomerNoteBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView tvCustomerNoteCreatedAt;
    public final TextView tvCustomerNoteManager;
    public final TextView tvCustomerNoteText;

    public ItemCustomerNoteBinding(MaterialCardView rootView, TextView tvCustomerNoteCreatedAt, TextView tvCustomerNoteManager, TextView tvCustomerNoteText) {
        this.rootView = rootView;
        this.tvCustomerNoteCreatedAt = tvCustomerNoteCreatedAt;
        this.tvCustomerNoteManager = tvCustomerNoteManager;
        this.tvCustomerNoteText = tvCustomerNoteText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemCustomerNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only for the root's layout params; the root stays unattached.
     */
    public static ItemCustomerNoteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemCustomerNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so attaching happens only through addView below; attachToParent
        // true with a null parent throws there.
        View root = inflater.inflate(R.layout.item_customer_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in layout order; a missing one is named in the exception. */
    public static ItemCustomerNoteBinding bind(View rootView) {
        // Tracks the id being looked up; for a layout lacking both tvCustomerNoteManager and
        // tvCustomerNoteText, the lookup breaks at the manager, so the message names only that
        // one.
        int id;
        missingId: {
            id = R.id.tvCustomerNoteCreatedAt;
            TextView tvCustomerNoteCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNoteCreatedAt == null) {
                break missingId;
            }
            id = R.id.tvCustomerNoteManager;
            TextView tvCustomerNoteManager = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNoteManager == null) {
                break missingId;
            }
            id = R.id.tvCustomerNoteText;
            TextView tvCustomerNoteText = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerNoteText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a MaterialCardView.
            return new ItemCustomerNoteBinding((MaterialCardView) rootView, tvCustomerNoteCreatedAt, tvCustomerNoteManager, tvCustomerNoteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
