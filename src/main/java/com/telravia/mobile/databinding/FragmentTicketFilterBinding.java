/*
 * Builds the holder for the ticket filter layout, rooted in a LinearLayout. The single inflate
 * method inflates detached, adds the root to the parent on request, and calls bind. bind resolves
 * six ids in field order and stops at the first absent one. Each view's type comes from inference
 * on its local variable, so a view of the wrong class fails with ClassCastException at its own
 * lookup.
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

/**
 * Binding of the ticket filter: the user, status and creation-date rows and the apply and reset
 * buttons.
 */
public final class FragmentTicketFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnTicketFilterApply;
    public final Button btnTicketFilterReset;
    public final TextView tvTicketFilterCreatedAt;
    public final TextView tvTicketFilterStatus;
    public final TextView tvTicketFilterUser;
    public final TextView tvTicketFilterUserLabel;

    /**
     * Parameters are positional. The two Button and four TextView parameters each share a type, so
     * a swap compiles but binds the wrong views.
     */
    public FragmentTicketFilterBinding(LinearLayout rootView, Button btnTicketFilterApply, Button btnTicketFilterReset,
            TextView tvTicketFilterCreatedAt, TextView tvTicketFilterStatus, TextView tvTicketFilterUser,
            TextView tvTicketFilterUserLabel) {
        this.rootView = rootView;
        this.btnTicketFilterApply = btnTicketFilterApply;
        this.btnTicketFilterReset = btnTicketFilterReset;
        this.tvTicketFilterCreatedAt = tvTicketFilterCreatedAt;
        this.tvTicketFilterStatus = tvTicketFilterStatus;
        this.tvTicketFilterUser = tvTicketFilterUser;
        this.tvTicketFilterUserLabel = tvTicketFilterUserLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached so that the inflater returns the new root rather than the parent. Passing
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static FragmentTicketFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ticket_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in layout order; the first one missing is named in the
     * NullPointerException.
     */
    public static FragmentTicketFilterBinding bind(View rootView) {
        int id;
        // For example, if tvTicketFilterStatus is missing, both buttons and
        // tvTicketFilterCreatedAt were already found. id is R.id.tvTicketFilterStatus at the
        // throw, and the two user views are never checked.
        missingId: {
            id = R.id.btnTicketFilterApply;
            // No explicit cast: the generic return type is taken from the variable, and the
            // runtime check happens on assignment.
            Button btnTicketFilterApply = ViewBindings.findChildViewById(rootView, id);
            if (btnTicketFilterApply == null) {
                break missingId;
            }
            id = R.id.btnTicketFilterReset;
            Button btnTicketFilterReset = ViewBindings.findChildViewById(rootView, id);
            if (btnTicketFilterReset == null) {
                break missingId;
            }
            id = R.id.tvTicketFilterCreatedAt;
            TextView tvTicketFilterCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketFilterCreatedAt == null) {
                break missingId;
            }
            id = R.id.tvTicketFilterStatus;
            TextView tvTicketFilterStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketFilterStatus == null) {
                break missingId;
            }
            id = R.id.tvTicketFilterUser;
            TextView tvTicketFilterUser = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketFilterUser == null) {
                break missingId;
            }
            // Looked up after tvTicketFilterUser, so a layout missing both reports
            // tvTicketFilterUser.
            id = R.id.tvTicketFilterUserLabel;
            TextView tvTicketFilterUserLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTicketFilterUserLabel == null) {
                break missingId;
            }
            // Runs only after all six lookups succeeded; the root must be a LinearLayout or the
            // cast throws.
            return new FragmentTicketFilterBinding((LinearLayout) rootView, btnTicketFilterApply, btnTicketFilterReset,
                    tvTicketFilterCreatedAt, tvTicketFilterStatus, tvTicketFilterUser, tvTicketFilterUserLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
