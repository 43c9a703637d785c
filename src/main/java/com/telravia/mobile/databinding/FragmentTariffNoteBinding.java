/*
 * Holds the close button and note text of the tariff note layout under a LinearLayout root.
 * inflate creates the layout without attaching it, adds it to the parent when asked, and passes it
 * to bind. bind resolves btnClose then tvNote and throws, naming the first one missing.
 */
package com.telravia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telravia.mobile.R;

public final class FragmentTariffNoteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnClose;
    public final TextView tvNote;

    /**
     * Stores the two views unchecked; only holders built by bind are known to have both non-null.
     */
    public FragmentTariffNoteBinding(LinearLayout rootView, Button btnClose, TextView tvNote) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvNote = tvNote;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no container layout parameters and stays detached.
     */
    public static FragmentTariffNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTariffNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept detached so that the inflater returns the root that bind needs. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_tariff_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentTariffNoteBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Reached only after btnClose was found. If tvNote is absent, id becomes R.id.tvNote
            // and the message names it.
            id = R.id.tvNote;
            TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new FragmentTariffNoteBinding((LinearLayout) rootView, btnClose, tvNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
